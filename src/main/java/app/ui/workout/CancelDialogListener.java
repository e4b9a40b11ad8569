/*
 * A stateless dialog-button handler that cancels whatever dialog it is attached to, so the single
 * INSTANCE can be shared.
 */
package app.ui.workout;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    public CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
