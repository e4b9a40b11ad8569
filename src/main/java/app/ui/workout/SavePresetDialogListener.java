/*
 * Handles the Save button of the preset-name dialog. It stores the typed name on the timer setup
 * fragment and refreshes the fragment's set and time values from their inputs. It then writes
 * those values as one file named after the preset, and finally starts a new PresetLoadTask on the
 * fragment.
 */
package app.ui.workout;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

import app.AppConstants;

public final class SavePresetDialogListener implements DialogInterface.OnClickListener {
    public final TimerSetupFragment fragment;
    public final EditText presetNameInput;

    public SavePresetDialogListener(TimerSetupFragment timerSetupFragment, EditText editText) {
        this.fragment = timerSetupFragment;
        this.presetNameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.name = this.presetNameInput.getText().toString();
        // An empty name saves nothing, and the dialog still closes.
        // So does a name with a path separator, which would leave the presets folder.
        if (this.fragment.name.equals("") || this.fragment.name.contains("/")) {
            return;
        }
        // The inputs are re-read here because values may have been typed by hand without pressing
        // any step button.
        this.fragment.sets = this.fragment.storage.parseInt(this.fragment.setsInput.getText().toString(), this.fragment.sets);
        this.fragment.workSeconds = this.fragment.storage.parseInt(this.fragment.workSecondsInput.getText().toString(), this.fragment.workSeconds);
        this.fragment.workMinutes = this.fragment.storage.parseInt(this.fragment.workMinutesInput.getText().toString(), this.fragment.workMinutes);
        this.fragment.restSeconds = this.fragment.storage.parseInt(this.fragment.restSecondsInput.getText().toString(), this.fragment.restSeconds);
        this.fragment.restMinutes = this.fragment.storage.parseInt(this.fragment.restMinutesInput.getText().toString(), this.fragment.restMinutes);
        File file = new File(AppConstants.timerPresetsPath);
        // The file holds one value per line in this order: name, sets, work seconds, work minutes,
        // rest seconds, rest minutes. Seconds come before minutes, so a reader must keep that
        // order. For example, preset "Legs" with 3 sets, 0:45 work and 1:15 rest is written as
        // Legs, 3, 45, 0, 15, 1.
        this.fragment.storage.writeLine(file + "/" + this.fragment.name, this.fragment.name + "\n" + this.fragment.sets + "\n" + this.fragment.workSeconds + "\n" + this.fragment.workMinutes + "\n" + this.fragment.restSeconds + "\n" + this.fragment.restMinutes, false);
        // The load task starts after the write, so it can see the new file. The new task is kept
        // in loadTask, replacing the earlier reference.
        this.fragment.loadTask = (TimerSetupFragment.PresetLoadTask) this.fragment.new PresetLoadTask().execute();
    }
}
