/*
 * Looks up the views of one timer preset card once: text views for name, sets, work time and rest
 * time, plus a start button and an edit button, which PresetAdapter fills and wires.
 */
package app.presets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrario.workouttimer.R;

public class PresetViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView setsText;
    public TextView workText;
    public TextView restText;

    public FloatingActionButton startButton;

    public MaterialButton editButton;

    public PresetViewHolder(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.name);
        setsText = itemView.findViewById(R.id.sets);
        workText = itemView.findViewById(R.id.workTime);
        restText = itemView.findViewById(R.id.restTime);

        startButton = itemView.findViewById(R.id.start);
        editButton = itemView.findViewById(R.id.edit_preset);
    }
}
