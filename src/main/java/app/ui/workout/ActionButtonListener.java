/*
 * Handles each tap on the ticking screen's action button by reading and changing the fragment's
 * public state. The cancel button's visibility shows whether a timer is running. When it is
 * hidden, a timer runs and the tap pauses. Otherwise a finished workout is replayed, or the timer
 * named in lastTimer restarts from the minutes and seconds it last showed.
 */
package app.ui.workout;

import android.view.View;

import com.ralrario.workouttimer.R;

public final class ActionButtonListener implements View.OnClickListener {
    public final TimerTickingFragment fragment;

    public ActionButtonListener(TimerTickingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.cancelButton.getVisibility() == View.GONE) {
            //pause

            fragment.cancelButton.setVisibility(View.VISIBLE);
            fragment.actionButton.setImageResource(R.drawable.ic_play);
            // This only raises the flag; the running timer sees it on its next tick, cancels
            // itself and records itself in lastTimer.
            fragment.paused = true;
        } else if (fragment.finished) {
            //replay

            fragment.finished = false;
            fragment.startPrepCountdown();
        } else {
            //continue

            fragment.cancelButton.setVisibility(View.GONE);
            fragment.actionButton.setImageResource(R.drawable.ic_pause);
            fragment.paused = false;
            if (fragment.lastTimer.equals("work_counter")) {
                // E.g. 1 min 5 s left: 60000 + 5000 = 65000 ms for the new work timer.
                long minutesInMillis = fragment.workMinutesLeft * 1000 * 60;
                long totalMillisLeft = minutesInMillis + (fragment.workSecondsLeft * 1000);
                fragment.startWorkCountdown(totalMillisLeft);
            } else if (fragment.lastTimer.equals("rest_counter")) {
                long minutesInMillis = fragment.restMinutesLeft * 1000 * 60;
                long totalMillisLeft = minutesInMillis + (fragment.restSecondsLeft * 1000);
                fragment.restTimer = new RestCountDownTimer(fragment, totalMillisLeft, 1000).start();
            }
        }
    }
}
