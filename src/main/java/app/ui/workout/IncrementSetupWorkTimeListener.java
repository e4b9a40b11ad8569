/*
 * Raises the timer setup screen's work time by one second. It re-reads both work fields through
 * storage.parseInt, carries into the minutes when the seconds reach 59, and writes both numbers
 * back unpadded.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementSetupWorkTimeListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public IncrementSetupWorkTimeListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        String typedSeconds = timerSetupFragment.workSecondsInput.getText().toString();
        timerSetupFragment.workSeconds = timerSetupFragment.storage.parseInt(typedSeconds, timerSetupFragment.workSeconds);
        timerSetupFragment.workMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.workMinutesInput.getText().toString(), timerSetupFragment.workMinutes);
        // Carry example: 1:59 becomes 2:00 (shown as "2" and "0"), while 1:45 becomes 1:46. Only a
        // seconds value of exactly 59 carries.
        if (timerSetupFragment.workSeconds == 59) {
            timerSetupFragment.workMinutes += 1;
            timerSetupFragment.workSeconds = 0;
        } else {
            timerSetupFragment.workSeconds += 1;
        }
        timerSetupFragment.workMinutesInput.setText(timerSetupFragment.workMinutes + "");
        timerSetupFragment.workSecondsInput.setText(timerSetupFragment.workSeconds + "");
    }
}
