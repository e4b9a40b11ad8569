/*
 * Adds one to the preset editor's set count after re-reading the sets field through
 * storage.parseInt, then writes the result back. No upper bound is checked.
 */
package app.ui.workout;

import android.view.View;

public final class IncrementSetsListener implements View.OnClickListener {
    public final EditPresetFragment fragment;

    public IncrementSetsListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditPresetFragment editPresetFragment = this.fragment;
        String typedSets = editPresetFragment.setsInput.getText().toString();
        editPresetFragment.sets = editPresetFragment.storage.parseInt(typedSets, editPresetFragment.sets);
        editPresetFragment.sets += 1;
        editPresetFragment.setsInput.setText(editPresetFragment.sets + "");
    }
}
