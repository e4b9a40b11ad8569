/*
 * Raises the preset editor's work time by one second. It refreshes both work values from their
 * fields through storage.parseInt, rolls the seconds into a minute at 59, and writes both numbers
 * back unpadded.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementWorkTimeListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public IncrementWorkTimeListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        String typedSeconds = editPresetFragment.workSecondsInput.getText().toString();
        editPresetFragment.workSeconds = editPresetFragment.storage.parseInt(typedSeconds, editPresetFragment.workSeconds);
        editPresetFragment.workMinutes = editPresetFragment.storage.parseInt(editPresetFragment.workMinutesInput.getText().toString(), editPresetFragment.workMinutes);
        // Carry example: 0:59 becomes 1:00 (shown as "1" and "0"), while 0:30 becomes 0:31. The
        // minutes have no upper bound.
        if (editPresetFragment.workSeconds == 59) {
            editPresetFragment.workMinutes += 1;
            editPresetFragment.workSeconds = 0;
        } else {
            editPresetFragment.workSeconds += 1;
        }
        editPresetFragment.workMinutesInput.setText(editPresetFragment.workMinutes + "");
        editPresetFragment.workSecondsInput.setText(editPresetFragment.workSeconds + "");
    }
}
