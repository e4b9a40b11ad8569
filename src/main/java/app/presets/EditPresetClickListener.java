/*
 * Opens the preset editor for one preset row. It copies the preset's fields into a Bundle and
 * passes a new EditPresetFragment to MainActivity.showFragment. The keys name, sets,
 * working_minutes, working_seconds, rest_minutes and rest_seconds match those used by
 * StartTimerClickListener, so both target fragments get arguments with the same keys.
 */
package app.presets;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.workout.EditPresetFragment;

import com.ralrario.workouttimer.MainActivity;

import java.util.Objects;

public final class EditPresetClickListener implements View.OnClickListener {
    public final PresetAdapter adapter;
    public final int position;

    public EditPresetClickListener(PresetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException at once if no adapter was given.
        Objects.requireNonNull(adapter);
        Bundle bundle = new Bundle();
        // The preset is read at tap time, not bind time, so this uses whatever element the list
        // holds at this position when the tap happens.
        bundle.putString("name", adapter.presets.get(position).name);
        bundle.putInt("sets", adapter.presets.get(position).sets);
        bundle.putInt("working_minutes", adapter.presets.get(position).workingMinutes);
        bundle.putInt("working_seconds", adapter.presets.get(position).workingSeconds);
        bundle.putInt("rest_minutes", adapter.presets.get(position).restMinutes);
        bundle.putInt("rest_seconds", adapter.presets.get(position).restSeconds);
        Fragment fragment = new EditPresetFragment();
        // adapter.context must be a MainActivity, because the cast in the next statement throws
        // ClassCastException for any other Context.
        fragment.setArguments(bundle);
        ((MainActivity) adapter.context).showFragment(fragment, true, true,
                "edit_timer_preset_fragment");
    }
}
