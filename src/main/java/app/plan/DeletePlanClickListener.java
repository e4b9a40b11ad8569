/*
 * Removes the stored plan for one day and refreshes that row. Plans are stored under
 * AppConstants.workoutPlansPath with the list position as the file name, so this clears only that
 * day's entry, and the rebind then reads empty text and shows the add layout.
 */
package app.plan;

import android.view.View;

import app.AppConstants;

public final class DeletePlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final int position;
    public final PlanViewHolder holder;

    public DeletePlanClickListener(PlanAdapter adapter, int position, PlanViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        adapter.storage.deleteRecursively(
                AppConstants.workoutPlansPath + "/" + position);
        // Hides the edit/delete row at once and clears the shared flag so this row and any other
        // rebound rows keep it hidden.
        holder.doubleTapLayout.setVisibility(View.GONE);
        adapter.doubleTapVisible = false;
        adapter.notifyItemRangeChanged(position, 1);
    }
}
