/*
 * Starts a workout timer for one preset row. It packs the preset's name, set count and work and
 * rest minutes and seconds into a Bundle and shows a new TimerTickingFragment through
 * MainActivity.showFragment. Apart from the target fragment and its tag, it does the same as
 * EditPresetClickListener.
 */
package app.presets;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.workout.TimerTickingFragment;

import com.ralrario.workouttimer.MainActivity;

import java.util.Objects;

public final class StartTimerClickListener implements View.OnClickListener {
    public final PresetAdapter adapter;
    public final int position;

    public StartTimerClickListener(PresetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException at once if no adapter was given.
        Objects.requireNonNull(adapter);
        Bundle bundle = new Bundle();
        bundle.putString("name", adapter.presets.get(position).name);
        bundle.putInt("sets", adapter.presets.get(position).sets);
        bundle.putInt("working_minutes", adapter.presets.get(position).workingMinutes);
        bundle.putInt("working_seconds", adapter.presets.get(position).workingSeconds);
        bundle.putInt("rest_minutes", adapter.presets.get(position).restMinutes);
        bundle.putInt("rest_seconds", adapter.presets.get(position).restSeconds);
        Fragment fragment = new TimerTickingFragment();
        // adapter.context must be a MainActivity, because the cast in the next statement throws
        // ClassCastException for any other Context.
        fragment.setArguments(bundle);
        ((MainActivity) adapter.context).showFragment(fragment, true, true,
                "timer_ticking_fragment");
    }
}
