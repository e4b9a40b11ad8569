package app.plan;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import b.b.c.r;

import c.b.b.c.i.d_2;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * Saves the dialog text as the plan for one day, then closes the dialog.
 */
public final class SavePlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final TextInputEditText editText;
    public final int position;
    public final PlanViewHolder holder;
    public final d_2 dialog;

    public SavePlanClickListener(PlanAdapter adapter, TextInputEditText editText,
                          int position, PlanViewHolder holder, d_2 dialog) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PlanAdapter adapter = this.adapter;
        AppCompatEditText editText = this.editText;
        int position = this.position;
        PlanViewHolder holder = this.holder;
        r dialog = this.dialog;
        Objects.requireNonNull(adapter);
        // Empty input is ignored and the dialog stays open; whitespace-only text is still saved.
        if (!Objects.requireNonNull(editText.getText())
                .toString().equals("")) {
            // The path matches the one the adapter reads at bind time, so the row shows the new
            // text after the refresh.
            adapter.storage.writeLine(
                    c.b.b.c.a_2.c_4 + "/" + position,
                    editText.getText().toString(), false);
            // Both layouts are hidden before the rebind; the bind then sets them again from the
            // saved text.
            holder.doubleTapLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.GONE);
            adapter.a.c(position, 1);
            dialog.dismiss();
        }
    }
}
