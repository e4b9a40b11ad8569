/*
 * Raises the timer setup screen's rest time by one second. It refreshes both rest values from
 * their fields through storage.parseInt, rolls the seconds over into a minute at 59, and writes
 * both numbers back unpadded.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementSetupRestTimeListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public IncrementSetupRestTimeListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        String typedSeconds = timerSetupFragment.restSecondsInput.getText().toString();
        timerSetupFragment.restSeconds = timerSetupFragment.storage.parseInt(typedSeconds, timerSetupFragment.restSeconds);
        timerSetupFragment.restMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.restMinutesInput.getText().toString(), timerSetupFragment.restMinutes);
        // Carry example: 0:59 becomes 1:00 (shown as "1" and "0"), while 0:10 becomes 0:11. Only a
        // seconds value of exactly 59 carries.
        if (timerSetupFragment.restSeconds == 59) {
            timerSetupFragment.restMinutes += 1;
            timerSetupFragment.restSeconds = 0;
        } else {
            timerSetupFragment.restSeconds += 1;
        }
        timerSetupFragment.restMinutesInput.setText(timerSetupFragment.restMinutes + "");
        timerSetupFragment.restSecondsInput.setText(timerSetupFragment.restSeconds + "");
    }
}
