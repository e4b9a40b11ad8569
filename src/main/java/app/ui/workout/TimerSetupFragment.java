/*
 * Setup screen where the user picks sets, work time and rest time, then saves them as a preset or
 * starts the timer; saved presets are listed below. Each resume starts a new PresetLoadTask, which
 * reads the preset files off the main thread and hands them to a PresetAdapter. onPause cancels
 * it, so the list is reloaded each time the screen returns. Separate listener classes, each given
 * this fragment, handle taps on the buttons and read and write its public fields.
 */
package app.ui.workout;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.AppConstants;
import app.banner.FileUtils;
import app.presets.PresetAdapter;
import app.presets.TimerPreset;

import androidx.fragment.app.Fragment;

public class TimerSetupFragment extends Fragment {
    /**
     * Passed to every parse of a preset file line in PresetLoadTask.
     */
    public static final int defaultValue = 0;
    public final FileUtils storage = new FileUtils();
    public TextView noPresetsText;

    // Declarations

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

    public MaterialButton startButton;
    public MaterialButton savePresetButton;

    /**
     * Starting values: 2 sets, 30 s work and 5 s rest.
     */
    public String name = "";
    public int sets = 2;

    public int workSeconds = 30;
    public int restMinutes = 0;

    public int restSeconds = 5;
    public int workMinutes = 0;

    public RecyclerView presetList;
    /**
     * Kept so onPause can cancel a load still running.
     */
    public PresetLoadTask loadTask;

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask never reaches onPostExecute, so a load stopped here never touches
        // the list. doInBackground also checks isCancelled between files and stops early.
        if (loadTask != null)
            loadTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask runs only once, so each resume makes a new one.
        loadTask = (PresetLoadTask) new PresetLoadTask().execute();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        //Sets
        setsInput = getActivity().findViewById(R.id.sets);
        setsMinus = getActivity().findViewById(R.id.sets_minus);
        setsPlus = getActivity().findViewById(R.id.sets_plus);

        //Work
        workMinutesInput = getActivity().findViewById(R.id.work_minutes);
        workSecondsInput = getActivity().findViewById(R.id.work_seconds);
        workMinus = getActivity().findViewById(R.id.minus_work);
        workPlus = getActivity().findViewById(R.id.plus_work);

        //Rest
        restMinutesInput = getActivity().findViewById(R.id.rest_minutes);
        restSecondsInput = getActivity().findViewById(R.id.rest_seconds);
        restMinus = getActivity().findViewById(R.id.rest_minus);
        restPlus = getActivity().findViewById(R.id.rest_plus);

        //Buttons
        savePresetButton = getActivity().findViewById(R.id.save_preset);
        startButton = getActivity().findViewById(R.id.start);

        //Others
        presetList = getActivity().findViewById(R.id.timer_presets);
        noPresetsText = getActivity().findViewById(R.id.no_presets_saved);

        // Performance improver
        presetList.setHasFixedSize(true);
        presetList.setItemViewCacheSize(20);
        presetList.setNestedScrollingEnabled(false);

        // SetupLayoutManager slows smooth scrolls down.
        LinearLayoutManager scrollingLlm = new SetupLayoutManager(this, getActivity());
        scrollingLlm.setSmoothScrollbarEnabled(true);
        presetList.setLayoutManager(scrollingLlm);

        setsMinus.setOnClickListener(new DecrementSetupSetsListener(this));
        setsPlus.setOnClickListener(new IncrementSetupSetsListener(this));

        workMinus.setOnClickListener(new DecrementSetupWorkTimeListener(this));
        workPlus.setOnClickListener(new IncrementSetupWorkTimeListener(this));

        restMinus.setOnClickListener(new DecrementSetupRestTimeListener(this));
        restPlus.setOnClickListener(new IncrementSetupRestTimeListener(this));

        savePresetButton.setOnClickListener(new SavePresetClickListener(this));
        startButton.setOnClickListener(new StartTimerListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Setup timer");

        // Set Options Menu
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_timer_setup, container, false);
    }

    @SuppressLint("StaticFieldLeak")
    public class PresetLoadTask extends AsyncTask<Void, String, Void> {

        /**
         * Filled on the background thread and read in onPostExecute on the main thread.
         */
        public List<TimerPreset> presets = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            if (isCancelled())
                return null;

            File presetsDirectory = new File(AppConstants.timerPresetsPath);
            // listFiles returns null when the directory does not exist or cannot be read, so this
            // case reads as an empty list.
            File[] presetFiles = presetsDirectory.listFiles();
            // listFiles gives no fixed order, so the presets appear in whatever order the file
            // system returns.
            for (File presetFile : presetFiles == null ? new File[0] : presetFiles) {
                if (isCancelled())
                    return null;
                // Any file whose name contains "null" anywhere is left out of the list.
                if (!presetFile.getName().contains("null")) {
                    // The preset's name comes from the file name; the first line of the file,
                    // which holds the name, is not read.
                    String name = presetFile.getName();
                    // Line positions follow the order EditPresetFragment writes: 2 sets, 3 work
                    // seconds, 4 work minutes, 5 rest seconds, 6 rest minutes.
                    int sets = storage.parseInt(storage.readLineAt(presetFile.getAbsolutePath(), 2), defaultValue);
                    int workSeconds = storage.parseInt(storage.readLineAt(presetFile.getAbsolutePath(), 3), defaultValue);
                    int workMinutes = storage.parseInt(storage.readLineAt(presetFile.getAbsolutePath(), 4), defaultValue);
                    int restSeconds = storage.parseInt(storage.readLineAt(presetFile.getAbsolutePath(), 5), defaultValue);
                    int restMinutes = storage.parseInt(storage.readLineAt(presetFile.getAbsolutePath(), 6), defaultValue);

                    presets.add(new TimerPreset(name, sets, workSeconds, workMinutes, restSeconds, restMinutes));
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A new adapter replaces the old one on each load, so the list shows only this load's
            // presets.
            PresetAdapter presetAdapter = new PresetAdapter(presets, getActivity());
            presetList.setAdapter(presetAdapter);
            // The no-presets text is only hidden here; when nothing loads it keeps the visibility
            // the layout gives it.
            if (presetList.getAdapter().getItemCount() > 0)
                noPresetsText.setVisibility(View.GONE);
        }
    }
}
