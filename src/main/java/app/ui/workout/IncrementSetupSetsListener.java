/*
 * Adds one to the timer setup's set count after re-reading the sets field through
 * storage.parseInt, then writes the result back. No upper bound is checked.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementSetupSetsListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public IncrementSetupSetsListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        String typedSets = timerSetupFragment.setsInput.getText().toString();
        timerSetupFragment.sets = timerSetupFragment.storage.parseInt(typedSets, timerSetupFragment.sets);
        timerSetupFragment.sets += 1;
        timerSetupFragment.setsInput.setText(timerSetupFragment.sets + "");
    }
}
