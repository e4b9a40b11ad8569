/*
 * Steps the preset editor's rest time down by one second. It re-reads both rest fields through
 * storage.parseInt, passing the stored value as the second argument. Then it lowers the seconds or
 * borrows a minute, and writes both numbers back to the fields without zero padding.
 */
package app.ui.workout;

import android.view.View;

public final class DecrementRestTimeListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public DecrementRestTimeListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        editPresetFragment.restSeconds = editPresetFragment.storage.parseInt(editPresetFragment.restSecondsInput.getText().toString(), editPresetFragment.restSeconds);
        editPresetFragment.restMinutes = editPresetFragment.storage.parseInt(editPresetFragment.restMinutesInput.getText().toString(), editPresetFragment.restMinutes);
        // Stops at 0:00. The check comes after the fields
        // are re-read.
        if (editPresetFragment.restMinutes == 0 && editPresetFragment.restSeconds == 0) {
            return;
        }
        // Borrow example: 2:00 becomes 1:59, while 2:15 becomes 2:14, because only a zero seconds
        // count borrows.
        if (editPresetFragment.restSeconds == 0) {
            editPresetFragment.restMinutes -= 1;
            editPresetFragment.restSeconds = 59;
        } else {
            editPresetFragment.restSeconds -= 1;
        }
        editPresetFragment.restMinutesInput.setText(editPresetFragment.restMinutes + "");
        editPresetFragment.restSecondsInput.setText(editPresetFragment.restSeconds + "");
    }
}
