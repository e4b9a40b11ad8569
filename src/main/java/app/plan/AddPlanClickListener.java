/*
 * Opens the plan edit sheet for one day card when its add button is tapped, passing that day's
 * label and the card's current plan text to PlanAdapter.showPlanEditDialog.
 */
package app.plan;

import android.view.View;

public final class AddPlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final PlanViewHolder holder;
    public final int position;

    public AddPlanClickListener(PlanAdapter adapter,
                                 PlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The index captured at bind time picks the day label from plans, and an empty card text
        // leaves the input field empty.
        adapter.showPlanEditDialog(adapter.context, holder,
                adapter.plans.get(position).text, holder.planText.getText().toString(),
                position);
    }
}
