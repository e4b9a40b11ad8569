/*
 * Counts down one rest period on the ticking screen, shows the time left and beeps in its last
 * seconds. When it ends it uses up a set and starts the next work period. Pausing is cooperative:
 * each tick checks the fragment's paused flag. If the flag is set, the tick cancels the timer and
 * records "rest_counter", and ActionButtonListener can then resume from restMinutesLeft and
 * restSecondsLeft.
 */
package app.ui.workout;

import android.annotation.SuppressLint;
import android.media.ToneGenerator;
import android.os.CountDownTimer;

public class RestCountDownTimer extends CountDownTimer {
    public final TimerTickingFragment fragment;

    @Override
    public void onFinish() {
        // Each finished rest uses up one set. The work timer only starts a rest while setsLeft is
        // above 1, so e.g. 2 becomes 1 here and the last work period runs at full length.
        fragment.setsLeft--;
        if (fragment.setsLeft >= 1) {
            fragment.startWorkCountdown((fragment.workMinutes * 60000) + (fragment.workSeconds * 1000));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (!fragment.paused) {
            // E.g. 65400 ms left gives 65 s, which splits into 1 min 5 s and shows as 1:05.
            int seconds = (int) (millisUntilFinished / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            fragment.restMinutesLeft = minutes;
            fragment.restSecondsLeft = seconds;

            if (minutes > 0) {
                fragment.timerText.setText(minutes + ":" + (seconds < 10 ? "0" : "") + seconds);
            } else {
                fragment.timerText.setText(seconds + "");
            }

            if (minutes == 0 && seconds <= 3) {
                // short beeps for the last three seconds, a longer tone at zero
                if  (seconds <= 3 && seconds != 0) {
                    fragment.toneGenerator.startTone(ToneGenerator.TONE_CDMA_ANSWER, 250);
                } else if (seconds == 0) {
                    fragment.toneGenerator.startTone(ToneGenerator.TONE_CDMA_LOW_PBX_L, 500);
                }
            }
            fragment.stateText.setText("REST");
        } else {
            cancel();
            fragment.lastTimer = "rest_counter";
        }
    }

    public RestCountDownTimer(TimerTickingFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }
}
