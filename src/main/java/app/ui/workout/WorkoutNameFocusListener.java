/*
 * Shows the "Workout name" hint while the name field has focus. On losing focus, it clears the
 * hint only if the field is empty.
 */
package app.ui.workout;

import android.view.View;

public final class WorkoutNameFocusListener implements View.OnFocusChangeListener {
    public final EditPresetFragment fragment;

    public WorkoutNameFocusListener(EditPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditPresetFragment editPresetFragment = this.fragment;
        if (hasFocus) {
            editPresetFragment.nameInput.setHint("Workout name");
            return;
        }
        // matches("") succeeds only for empty text, so any typed name returns early and keeps the
        // hint.
        if (!editPresetFragment.nameInput.getText().toString().matches("")) return;
        editPresetFragment.nameInput.setHint("");
    }
}
