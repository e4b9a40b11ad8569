/*
 * Saves the text typed in the plan edit sheet for one day position, then refreshes that card and
 * closes the sheet.
 */
package app.plan;

import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.AppConstants;

public final class SavePlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final TextInputEditText editText;
    public final int position;
    public final PlanViewHolder holder;
    public final BottomSheetDialog dialog;

    public SavePlanClickListener(PlanAdapter adapter, TextInputEditText editText,
                          int position, PlanViewHolder holder, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(adapter);
        // Empty input is ignored: nothing is written and the sheet stays open, so a plan cannot be
        // cleared here; DeletePlanClickListener does that. If getText returns null, requireNonNull
        // throws.
        if (!Objects.requireNonNull(editText.getText())
                .toString().equals("")) {
            // The file name is the row position, so position 2 writes to workoutPlansPath + "/2",
            // which onBindViewHolder reads back during the rebind below.
            adapter.storage.writeLine(
                    AppConstants.workoutPlansPath + "/" + position,
                    editText.getText().toString(), false);
            // Both layouts are hidden before the rebind so the card drops the add prompt and the
            // edit row at once.
            holder.doubleTapLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(position, 1);
            dialog.dismiss();
        }
    }
}
