package app.plan;

import android.view.View;

import c.b.b.c.i.d_2;

/**
 * Closes the plan dialog without saving.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final d_2 dialog;

    public DismissClickListener(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
