/*
 * Handles a tap on a day card. It updates the adapter's shared selection state and the header
 * title, then asks RecyclerView to rebind the previously selected row and the tapped row so their
 * colours, edit/delete row and the emptyText view refresh.
 */
package app.plan;

import android.view.View;

import java.util.Objects;

public final class DaySelectClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final PlanViewHolder holder;
    public final int position;

    public DaySelectClickListener(PlanAdapter adapter,
                                  PlanViewHolder holder,
                                  int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(adapter);
        // The edit/delete row is toggled only when the card's text is not equal to the empty
        // string: tapping the day that is already selected turns it on, and tapping any other day
        // turns it off.
        if (!holder.planText.getText().equals("")) {
            adapter.doubleTapVisible = adapter.selectedDay == position;
        }
        // A label containing "Current" gives "Today plan"; any other label, such as "Monday",
        // gives "Monday plan".
        adapter.planTitle.setText((adapter.plans.get(position).text.contains("Current")) ?
                "Today plan" : adapter.plans.get(position).text + " plan");
        // The old index is saved before selectedDay is overwritten so that row is rebound too and
        // loses its highlight.
        int previousSelectedDay = adapter.selectedDay;
        adapter.selectedDay = position;
        adapter.notifyItemChanged(previousSelectedDay);
        adapter.notifyItemRangeChanged(position, 1);
    }
}
