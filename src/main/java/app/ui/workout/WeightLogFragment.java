/*
 * Shows the weight log layout with the action bar visible and titled, and attaches no behaviour to
 * its views.
 */
package app.ui.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import androidx.fragment.app.Fragment;

public class WeightLogFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Weight log");

        // Set Options Menu
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_weight_log, container, false);
    }
}
