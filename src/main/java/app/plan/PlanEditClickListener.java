/*
 * Opens the plan edit sheet from a card's edit button, pre-filled with that card's current plan
 * text; it passes the same arguments as AddPlanClickListener, so adding and editing share one
 * dialog flow.
 */
package app.plan;

import android.view.View;

public final class PlanEditClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final PlanViewHolder holder;
    public final int position;

    public PlanEditClickListener(PlanAdapter adapter,
                                 PlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.showPlanEditDialog(adapter.context, holder,
                adapter.plans.get(position).text, holder.planText.getText().toString(),
                position);
    }
}
