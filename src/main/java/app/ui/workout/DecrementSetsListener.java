package app.ui.workout;

import android.view.View;
import android.widget.Toast;

/**
 * Removes one set but never goes below one.
 */
public final class DecrementSetsListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public DecrementSetsListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        String typedSets = editPresetFragment.setsInput.getText().toString();
        // Re-reads the typed value, with the current count as the second argument.
        editPresetFragment.sets = editPresetFragment.storage.parseInt(typedSets, editPresetFragment.sets);
        // The check uses the count just re-read from the field. At one set it shows a
        // short toast and leaves the count unchanged.
        if (editPresetFragment.sets == 1) {
            Toast.makeText(editPresetFragment.getActivity(), "You cannot have less than 1 set", Toast.LENGTH_SHORT).show();
            return;
        }
        editPresetFragment.sets -= 1;
        editPresetFragment.setsInput.setText(editPresetFragment.sets + "");
    }
}
