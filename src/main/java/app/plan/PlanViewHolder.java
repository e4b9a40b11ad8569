/*
 * Looks up the views of one plan card row once so PlanAdapter can bind them. The row has three
 * groups: the tappable card with day and plan text, an add layout with its button shown when the
 * plan is empty, and the edit/delete row shown while the adapter's doubleTapVisible flag is set.
 * The listeners also hide these layouts directly.
 */
package app.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrario.workouttimer.R;

public class PlanViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gets the day-select listener and the background colour that marks the selected day.
     */
    public LinearLayout cardLayout;

    public LinearLayout addLayout;
    public FloatingActionButton addPlanButton;

    public LinearLayout doubleTapLayout;
    public MaterialButton editButton;
    public MaterialButton deleteButton;

    public TextView dayText;
    public TextView planText;

    public PlanViewHolder(View itemView) {
        super(itemView);

        cardLayout = itemView.findViewById(R.id.card_layout);

        addLayout = itemView.findViewById(R.id.add_layout);
        addPlanButton = itemView.findViewById(R.id.add_plan);

        // Container for the edit and delete buttons; the save and delete listeners hide it
        // immediately, before the rebind.
        doubleTapLayout = itemView.findViewById(R.id.double_tap_action);
        editButton = itemView.findViewById(R.id.edit_plan);
        deleteButton = itemView.findViewById(R.id.delete_plan);

        dayText = itemView.findViewById(R.id.day);
        planText = itemView.findViewById(R.id.plan);
    }
}
