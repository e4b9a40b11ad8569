/*
 * Opens a dialog that asks for a preset name in a single text field. Save hands that field to
 * SavePresetDialogListener, which reads it only when the button is pressed. Cancel uses the shared
 * cancel handler.
 */
package app.ui.workout;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public final class SavePresetClickListener implements View.OnClickListener {
    public final TimerSetupFragment fragment;

    public SavePresetClickListener(TimerSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TimerSetupFragment timerSetupFragment = this.fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(timerSetupFragment.getActivity());
        builder.setTitle("Save preset");
        EditText editText = new EditText(timerSetupFragment.getActivity());
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(editText);
        // The EditText itself is passed rather than its text, because the name is typed after the
        // dialog appears.
        builder.setPositiveButton("Save", new SavePresetDialogListener(timerSetupFragment, editText));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        builder.show();
    }
}
