/*
 * Lowers the timer setup screen's work time by one second. It re-reads both work fields through
 * storage.parseInt, passing each stored value as the second argument. It then decrements the
 * seconds, borrowing a minute when they are zero, and writes both numbers back unpadded.
 */
package app.ui.workout;

import android.view.View;

public final class DecrementSetupWorkTimeListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public DecrementSetupWorkTimeListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        timerSetupFragment.workSeconds = timerSetupFragment.storage.parseInt(timerSetupFragment.workSecondsInput.getText().toString(), timerSetupFragment.workSeconds);
        timerSetupFragment.workMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.workMinutesInput.getText().toString(), timerSetupFragment.workMinutes);
        // Stops at 0:00, using the values just re-read from the fields.
        if (timerSetupFragment.workMinutes == 0 && timerSetupFragment.workSeconds == 0) {
            return;
        }
        // Borrow example: 3:00 becomes 2:59, while 3:40 becomes 3:39, because only a zero seconds
        // count borrows.
        if (timerSetupFragment.workSeconds == 0) {
            timerSetupFragment.workMinutes -= 1;
            timerSetupFragment.workSeconds = 59;
        } else {
            timerSetupFragment.workSeconds -= 1;
        }
        timerSetupFragment.workMinutesInput.setText(timerSetupFragment.workMinutes + "");
        timerSetupFragment.workSecondsInput.setText(timerSetupFragment.workSeconds + "");
    }
}
