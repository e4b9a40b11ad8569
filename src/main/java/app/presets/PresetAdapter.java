/*
 * Shows timer presets as cards in a RecyclerView. Each card shows the preset's set count and its
 * work and rest times as text, and gets start and edit listeners that carry its position. Those
 * listeners read the preset back from this adapter's list when tapped and navigate through the
 * context, which they cast to MainActivity.
 */
package app.presets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrario.workouttimer.R;

import java.util.List;

public class PresetAdapter extends RecyclerView.Adapter {

    /**
     * Rows and listeners find presets by index, so the element at a bound position should stay the
     * same until that row is rebound.
     */
    public List<TimerPreset> presets;
    /* Cast to MainActivity for fragment navigation */
    public Context context;

    /**
     * Holds the most recently inflated row view and is overwritten for every new holder.
     */
    public View inflatedView;

    public PresetAdapter(List<TimerPreset> presets, Context context) {
        this.presets = presets;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_timer_presets, parent, false);
        return new PresetViewHolder(inflatedView);
    }

    /**
     * Seconds under ten get a leading zero but minutes do not, so 1 minute 5 seconds shows as
     * "Work: 1:05" and 12 minutes 30 seconds as "Work: 12:30".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PresetViewHolder) holder).nameText.setText(presets.get(position).name);
        ((PresetViewHolder) holder).setsText.setText("Sets: " + presets.get(position).sets + "x");
        ((PresetViewHolder) holder).workText.setText("Work: " + presets.get(position).workingMinutes + ":" + (presets.get(position).workingSeconds < 10 ? "0" : "") + presets.get(position).workingSeconds);
        ((PresetViewHolder) holder).restText.setText("Rest: " + presets.get(position).restMinutes + ":" + (presets.get(position).restSeconds < 10 ? "0" : "") + presets.get(position).restSeconds);

        ((PresetViewHolder) holder).startButton.setOnClickListener(new StartTimerClickListener(this, position));
        ((PresetViewHolder) holder).editButton.setOnClickListener(new EditPresetClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
