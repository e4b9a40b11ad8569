/*
 * Clears the activity's exitPending flag whenever it runs; it keeps no state beyond the activity
 * reference.
 */
package app.ui.listeners;

import com.ralrario.workouttimer.MainActivity;

public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
