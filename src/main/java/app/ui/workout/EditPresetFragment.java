/*
 * Edits one stored timer preset. The inputs are filled from the arguments bundle, plus/minus and
 * name-focus listeners are hooked to the fields, and the menu either deletes the preset file or
 * writes it anew. A preset is a file under AppConstants.timerPresetsPath named after the preset,
 * with one value per line. originalName keeps the name the screen opened with, so a rename can
 * remove the old file once the new one exists. Both menu actions then return to the previous
 * screen.
 */
package app.ui.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import java.io.File;

import app.AppConstants;
import app.banner.FileUtils;

import androidx.fragment.app.Fragment;

public class EditPresetFragment extends Fragment {

    public TextInputEditText nameInput;
    public EditText setsInput;
    public ImageView setsMinus;
    public ImageView setsPlus;

    public EditText workMinutesInput;
    public EditText workSecondsInput;
    public ImageView workMinus;
    public ImageView workPlus;

    public EditText restMinutesInput;
    public EditText restSecondsInput;
    public ImageView restMinus;
    public ImageView restPlus;

    public File presetDir;
    /**
     * Name the screen opened with; it stays null when no arguments arrive. Remove and rename use
     * it to find the old file.
     */
    public String originalName;
    /**
     * Taken from the name input on save; it stays empty when the bundle has no name.
     */
    public String editedName = "";

    /**
     * Defaults that stand when no arguments are given; save replaces them with values parsed from
     * the inputs.
     */
    public int sets = 2;

    public int workSeconds = 30;
    public int workMinutes = 1;

    public int restSeconds = 10;
    public int restMinutes = 0;

    public FileUtils storage = new FileUtils();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        nameInput = getActivity().findViewById(R.id.name);

        setsInput = getActivity().findViewById(R.id.sets);
        setsMinus = getActivity().findViewById(R.id.sets_minus);
        setsPlus = getActivity().findViewById(R.id.sets_plus);

        workMinutesInput = getActivity().findViewById(R.id.work_minutes);
        workSecondsInput = getActivity().findViewById(R.id.work_seconds);
        workMinus = getActivity().findViewById(R.id.minus_work);
        workPlus = getActivity().findViewById(R.id.plus_work);

        restMinutesInput = getActivity().findViewById(R.id.rest_minutes);
        restSecondsInput = getActivity().findViewById(R.id.rest_seconds);
        restMinus = getActivity().findViewById(R.id.rest_minus);
        restPlus = getActivity().findViewById(R.id.rest_plus);

        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults and the inputs keep whatever text the
        // layout gives them.
        if (bundle != null) {
            editedName = bundle.getString("name", "");
            sets = bundle.getInt("sets", sets);
            workMinutes = bundle.getInt("working_minutes", workMinutes);
            workSeconds = bundle.getInt("working_seconds", workSeconds);
            restMinutes = bundle.getInt("rest_minutes", restMinutes);
            restSeconds = bundle.getInt("rest_seconds", restSeconds);

            originalName = editedName;

            nameInput.setText(editedName);
            setsInput.setText("" + sets);
            workMinutesInput.setText("" + workMinutes);
            workSecondsInput.setText("" + workSeconds);
            restMinutesInput.setText("" + restMinutes);
            restSecondsInput.setText("" + restSeconds);
        }

        nameInput.setHint("");
        nameInput.setOnFocusChangeListener(new WorkoutNameFocusListener(this));

        setsMinus.setOnClickListener(new DecrementSetsListener(this));
        setsPlus.setOnClickListener(new IncrementSetsListener(this));

        workMinus.setOnClickListener(new DecrementWorkTimeListener(this));
        workPlus.setOnClickListener(new IncrementWorkTimeListener(this));

        restMinus.setOnClickListener(new DecrementRestTimeListener(this));
        restPlus.setOnClickListener(new IncrementRestTimeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Edit preset");

        // Set Options Menu
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_edit_timer_preset, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_timer_preset_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items fall through to the back navigation below; any other item returns
        // false so other handlers can take it.
        switch (item.getItemId()) {
            case R.id.action_remove:
                // Deletes the file for the name the screen opened with, whatever the name input
                // now says.
                presetDir = new File(AppConstants.timerPresetsPath);
                storage.deleteRecursively(presetDir + "/" + originalName);
                break;
            case R.id.action_save:
                editedName = nameInput.getText().toString();
                // Each parse gets the current field value as its second argument, so one field's
                // text does not affect the others.
                sets = storage.parseInt(setsInput.getText().toString(), sets);
                workSeconds = storage.parseInt(workSecondsInput.getText().toString(), workSeconds);
                workMinutes = storage.parseInt(workMinutesInput.getText().toString(), workMinutes);
                restSeconds = storage.parseInt(restSecondsInput.getText().toString(), restSeconds);
                restMinutes = storage.parseInt(restMinutesInput.getText().toString(), restMinutes);

                presetDir = new File(AppConstants.timerPresetsPath);
                // A name with a path separator would leave the presets folder, so it saves nothing.
                if (!editedName.contains("/")) {
                    //create new one
                    storage.writeLine(presetDir + "/" + editedName, editedName + "\n" + sets + "\n" + workSeconds + "\n" + workMinutes + "\n" + restSeconds + "\n" + restMinutes, false);
                    //delete old file
                    // Only once the new file is written, so a failed write (such as an empty name,
                    // which points at the folder) keeps the preset.
                    if (new File(presetDir, editedName).isFile() && !editedName.equals(originalName))
                        storage.deleteRecursively(presetDir + "/" + originalName);
                }
                break;
            default:
                return false;
        }
        //go back to the previous screen
        getActivity().onBackPressed();
        return true;
    }
}
