/*
 * Steps the preset editor's work time down by one second. It refreshes both work values from their
 * fields through storage.parseInt, passing the stored values as the second argument. It then
 * lowers the seconds or borrows a minute, and writes both back to the fields as plain numbers.
 */
package app.ui.workout;

import android.view.View;

public final class DecrementWorkTimeListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public DecrementWorkTimeListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        editPresetFragment.workSeconds = editPresetFragment.storage.parseInt(editPresetFragment.workSecondsInput.getText().toString(), editPresetFragment.workSeconds);
        editPresetFragment.workMinutes = editPresetFragment.storage.parseInt(editPresetFragment.workMinutesInput.getText().toString(), editPresetFragment.workMinutes);
        // Stops at 0:00, using the values just re-read from the fields.
        if (editPresetFragment.workMinutes == 0 && editPresetFragment.workSeconds == 0) {
            return;
        }
        // At zero seconds a minute is borrowed, so 1:00 turns into 0:59. Otherwise only the
        // seconds change, so 0:05 turns into 0:04.
        if (editPresetFragment.workSeconds == 0) {
            editPresetFragment.workMinutes -= 1;
            editPresetFragment.workSeconds = 59;
        } else {
            editPresetFragment.workSeconds -= 1;
        }
        editPresetFragment.workMinutesInput.setText(editPresetFragment.workMinutes + "");
        editPresetFragment.workSecondsInput.setText(editPresetFragment.workSeconds + "");
    }
}
