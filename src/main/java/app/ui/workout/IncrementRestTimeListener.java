/*
 * Raises the preset editor's rest time by one second. It re-reads the seconds and minutes fields
 * through storage.parseInt, carries into the minutes when the seconds reach 59, and writes both
 * numbers back unpadded.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementRestTimeListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public IncrementRestTimeListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        String typedSeconds = editPresetFragment.restSecondsInput.getText().toString();
        editPresetFragment.restSeconds = editPresetFragment.storage.parseInt(typedSeconds, editPresetFragment.restSeconds);
        editPresetFragment.restMinutes = editPresetFragment.storage.parseInt(editPresetFragment.restMinutesInput.getText().toString(), editPresetFragment.restMinutes);
        // Only exactly 59 triggers the carry: 3:59 becomes 4:00 (shown as "4" and "0"), while 3:20
        // becomes 3:21. The minutes have no upper bound.
        if (editPresetFragment.restSeconds == 59) {
            editPresetFragment.restMinutes += 1;
            editPresetFragment.restSeconds = 0;
        } else {
            editPresetFragment.restSeconds += 1;
        }
        editPresetFragment.restMinutesInput.setText(editPresetFragment.restMinutes + "");
        editPresetFragment.restSecondsInput.setText(editPresetFragment.restSeconds + "");
    }
}
