/*
 * Binds a list of day labels to plan cards in a RecyclerView and reads each day's plan text from
 * storage at AppConstants.workoutPlansPath + "/" + row position. The adapter holds shared UI
 * state, selectedDay and doubleTapVisible, which the click listeners in this package change before
 * asking for rows to be rebound. onBindViewHolder then recolours the selected card, fills the
 * emptyText view and attaches new listeners that carry the row position. showPlanEditDialog is the
 * common entry point for both adding and editing, and SavePlanClickListener writes the text back
 * to the same path.
 */
package app.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralrario.workouttimer.R;

import app.AppConstants;
import app.banner.FileUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter {

    /**
     * Day labels in display order; the index also serves as the storage file name, so reordering
     * this list would pair labels with other days' plans.
     */
    public final List<PlanDay> plans;
    /**
     * Holds the most recently inflated row view and is overwritten for every new holder.
     */
    public View inflatedView;
    public final Context context;

    /**
     * Header that DaySelectClickListener sets to the selected day's title.
     */
    public final TextView planTitle;
    /**
     * Shows the selected day's plan text or a placeholder; it is written only while the selected
     * row is being bound.
     */
    public final TextView emptyText;

    public final FileUtils storage = new FileUtils();

    /**
     * Index into plans of the highlighted day; listeners change it and then rebind the old and new
     * rows.
     */
    public int selectedDay;

    /**
     * A single flag for all rows: every bound card shows or hides its edit/delete row from this
     * flag, not from its own position.
     */
    public boolean doubleTapVisible = false;

    public PlanAdapter(List<PlanDay> plans, Context context, TextView planTitle, TextView emptyText, int selectedDay) {
        this.plans = plans;
        this.context = context;
        this.planTitle = planTitle;
        this.emptyText = emptyText;
        this.selectedDay = selectedDay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the layout's parameters apply.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_workout_plan, parent, false);
        return new PlanViewHolder(inflatedView);
    }

    /**
     * Reads the plan with readLineAt(path, -1) and trims it, and the add layout's visibility and
     * the highlight both depend on whether that text equals the empty string. The default colour
     * is set before the selected check, so a recycled view never keeps a green background from an
     * earlier row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PlanViewHolder) holder).dayText.setText(plans.get(position).text);
        ((PlanViewHolder) holder).planText.setText(storage.readLineAt(AppConstants.workoutPlansPath + "/" + position, -1).trim());
        // Show or hide double tap items
        ((PlanViewHolder) holder).doubleTapLayout.setVisibility(doubleTapVisible ? View.VISIBLE : View.GONE);
        // If text is empty, show add layout
        ((PlanViewHolder) holder).addLayout.setVisibility(
                ((PlanViewHolder) holder).planText.getText().equals("") ?
                        View.VISIBLE : View.GONE);
        // Default card color
        ((PlanViewHolder) holder).cardLayout.setBackgroundColor(context.getResources().getColor(R.color.light_card_background_color));
        // Only the selected row can turn green, and only when it has plan text; it is also the
        // only row that writes the emptyText view.
        if (selectedDay == position) {
            ((PlanViewHolder) holder).cardLayout.setBackgroundColor((!((PlanViewHolder) holder).planText.getText().equals("")) ?
                    context.getResources().getColor(R.color.download_green) :
                    context.getResources().getColor(R.color.light_card_background_color));
            // For the selected day, emptyText shows its plan or "No plan for this day" when the
            // text is empty.
            emptyText.setText((((PlanViewHolder) holder).planText.getText().equals("")) ? "No plan for this day" : ((PlanViewHolder) holder).planText.getText());
        }
        ((PlanViewHolder) holder).cardLayout.setOnClickListener(new DaySelectClickListener(this, (PlanViewHolder) holder, position));
        ((PlanViewHolder) holder).editButton.setOnClickListener(new PlanEditClickListener(this, (PlanViewHolder) holder, position));
        ((PlanViewHolder) holder).deleteButton.setOnClickListener(new DeletePlanClickListener(this, position, (PlanViewHolder) holder));
        ((PlanViewHolder) holder).addPlanButton.setOnClickListener(new AddPlanClickListener(this, (PlanViewHolder) holder, position));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Builds a new bottom sheet on each call; day labels the sheet and plan pre-fills the input.
     * Save writes the input to this position's file and closes the sheet only when the input is
     * non-empty, while cancel closes it without writing.
     */
    public final void showPlanEditDialog(Context context, PlanViewHolder holder, String day, String plan, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.bottom_sheet_workout_plan_edit, null, false);
        // The content must be set first because the findViewById calls below search this content.
        dialog.setContentView(view);

        ((TextView) dialog.findViewById(R.id.edit_plan_day)).setText(day);

        TextInputEditText editText = (TextInputEditText) dialog.findViewById(R.id.input_plan_text);
        editText.setText(plan);

        MaterialButton saveButton = (MaterialButton) dialog.findViewById(R.id.save_plan);
        saveButton.setOnClickListener(new SavePlanClickListener(this, editText, position, holder, dialog));

        MaterialButton dismissButton = (MaterialButton) dialog.findViewById(R.id.cancel_edit);
        dismissButton.setOnClickListener(new DismissClickListener(dialog));

        dialog.show();
    }

}
