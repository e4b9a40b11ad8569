/*
 * Lowers the timer setup's set count by one after re-reading the sets field through
 * storage.parseInt, then writes the new count back to that field.
 */
package app.ui.workout;

import android.view.View;
import android.widget.Toast;

public final class DecrementSetupSetsListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public DecrementSetupSetsListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        String typedSets = timerSetupFragment.setsInput.getText().toString();
        timerSetupFragment.sets = timerSetupFragment.storage.parseInt(typedSets, timerSetupFragment.sets);
        // One is the floor: at exactly one set, a short toast explains why and the count is not
        // changed.
        if (timerSetupFragment.sets == 1) {
            Toast.makeText(timerSetupFragment.getActivity(), "You cannot have less than 1 set", Toast.LENGTH_SHORT).show();
            return;
        }
        timerSetupFragment.sets -= 1;
        timerSetupFragment.setsInput.setText(timerSetupFragment.sets + "");
    }
}
