/*
 * Starts a workout from the timer setup screen. It pulls the latest values from the five input
 * fields into the fragment and packs them into a Bundle. It then shows a new TimerTickingFragment
 * with those arguments, passing true for both showFragment flags and the tag
 * timer_ticking_fragment.
 */
package app.ui.workout;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrario.workouttimer.MainActivity;

public final class StartTimerListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public StartTimerListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        String typedSets = timerSetupFragment.setsInput.getText().toString();
        // Re-reading every field captures values typed by hand since the last step-button press.
        timerSetupFragment.sets = timerSetupFragment.storage.parseInt(typedSets, timerSetupFragment.sets);
        timerSetupFragment.workSeconds = timerSetupFragment.storage.parseInt(timerSetupFragment.workSecondsInput.getText().toString(), timerSetupFragment.workSeconds);
        timerSetupFragment.workMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.workMinutesInput.getText().toString(), timerSetupFragment.workMinutes);
        timerSetupFragment.restSeconds = timerSetupFragment.storage.parseInt(timerSetupFragment.restSecondsInput.getText().toString(), timerSetupFragment.restSeconds);
        timerSetupFragment.restMinutes = timerSetupFragment.storage.parseInt(timerSetupFragment.restMinutesInput.getText().toString(), timerSetupFragment.restMinutes);
        Bundle bundle = new Bundle();
        // These key names are how the new fragment's arguments are looked up, so renaming one here
        // means renaming it wherever it is read. Each time is split into minutes and seconds
        // rather than a total: 1:30 work becomes working_minutes=1 and working_seconds=30.
        bundle.putInt("sets", timerSetupFragment.sets);
        bundle.putInt("working_minutes", timerSetupFragment.workMinutes);
        bundle.putInt("working_seconds", timerSetupFragment.workSeconds);
        bundle.putInt("rest_minutes", timerSetupFragment.restMinutes);
        bundle.putInt("rest_seconds", timerSetupFragment.restSeconds);
        Fragment timerTickingFragment = new TimerTickingFragment();
        timerTickingFragment.setArguments(bundle);
        ((MainActivity)timerSetupFragment.getActivity()).showFragment(timerTickingFragment, true, true, "timer_ticking_fragment");
    }
}
