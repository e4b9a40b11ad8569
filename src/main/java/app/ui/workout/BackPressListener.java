/*
 * On click, hands control to the hosting activity's back-press handling, so this button acts like
 * the system back key.
 */
package app.ui.workout;

import android.view.View;

public final class BackPressListener implements View.OnClickListener {
    public final TimerTickingFragment fragment;

    public BackPressListener(TimerTickingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerTickingFragment timerTickingFragment = this.fragment;
        timerTickingFragment.getActivity().onBackPressed();
    }
}
