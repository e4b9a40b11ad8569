/*
 * Lowers the timer setup screen's rest time by one second. It refreshes both rest values from
 * their fields through storage.parseInt, passing each stored value as the second argument. It then
 * decrements and writes minutes and seconds back as plain, unpadded numbers.
 */
package app.ui.workout;

import android.view.View;

public final class DecrementSetupRestTimeListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public DecrementSetupRestTimeListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        timerSetupFragment.restSeconds = timerSetupFragment.storage.parseInt(timerSetupFragment.restSecondsInput.getText().toString(), timerSetupFragment.restSeconds);
        timerSetupFragment.restMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.restMinutesInput.getText().toString(), timerSetupFragment.restMinutes);
        // Stops at 0:00, using the values just re-read from the fields.
        if (timerSetupFragment.restMinutes == 0 && timerSetupFragment.restSeconds == 0) {
            return;
        }
        // At zero seconds a minute is borrowed, so 1:00 turns into 0:59. Otherwise only the
        // seconds change, so 0:30 turns into 0:29.
        if (timerSetupFragment.restSeconds == 0) {
            timerSetupFragment.restMinutes -= 1;
            timerSetupFragment.restSeconds = 59;
        } else {
            timerSetupFragment.restSeconds -= 1;
        }
        timerSetupFragment.restMinutesInput.setText(timerSetupFragment.restMinutes + "");
        timerSetupFragment.restSecondsInput.setText(timerSetupFragment.restSeconds + "");
    }
}
