/*
 * Builds the workout plan screen. On view creation it shows the action bar, sets the title and
 * inflates the layout. Once the view exists, it finds today's weekday and fills a seven-entry
 * Monday-to-Sunday list, adding " (Current)" to today's label. It shows that list in a horizontal
 * RecyclerView scrolled to today, and hands the list, both text views and today's index to
 * PlanAdapter.
 */
package app.ui.workout;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanAdapter;
import app.plan.PlanDay;

import androidx.fragment.app.Fragment;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import java.util.ArrayList;
import java.util.Calendar;

public class WorkoutPlanFragment extends Fragment {
    public TextView currentPlanText;
    public TextView selectedPlanText;
    public RecyclerView plansRecycler;
    /**
     * Today's position in the Monday-first list, from 0 for Monday to 6 for Sunday. It sets the
     * initial scroll position and is passed to the adapter.
     */
    public int selectedDayIndex = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        ((MainActivity)this.getActivity()).getSupportActionBar().show();
        this.getActivity().setTitle("Workout plan");
        this.setHasOptionsMenu(true);
        return layoutInflater.inflate(R.layout.fragment_workout_plan, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These views are looked up on the activity rather than on the passed view, so they must
        // already be in the activity's hierarchy when this runs.
        currentPlanText = getActivity().findViewById(R.id.current_plan);
        selectedPlanText = getActivity().findViewById(R.id.today_or_selected_plan);

        String currentDay = "";
        // Calendar numbers its days with Sunday first, so each case maps onto the Monday-first
        // index used below. For example, THURSDAY gives "Thursday" and index 3. Any unmatched
        // value gets the Monday label, and the index keeps its previous value.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                selectedDayIndex = 0;
                // falls through: Monday shares the default label
            default:
                currentDay = "Monday";
                break;
            case Calendar.TUESDAY:
                currentDay = "Tuesday";
                selectedDayIndex = 1;
                break;
            case Calendar.WEDNESDAY:
                currentDay = "Wednesday";
                selectedDayIndex = 2;
                break;
            case Calendar.THURSDAY:
                currentDay = "Thursday";
                selectedDayIndex = 3;
                break;
            case Calendar.FRIDAY:
                currentDay = "Friday";
                selectedDayIndex = 4;
                break;
            case Calendar.SATURDAY:
                currentDay = "Saturday";
                selectedDayIndex = 5;
                break;
            case Calendar.SUNDAY:
                currentDay = "Sunday";
                selectedDayIndex = 6;
                break;
        }

        // This order must match selectedDayIndex, because that index drives both the scroll and
        // the adapter. Only the entry whose name equals currentDay gets the suffix.
        ArrayList<PlanDay> plans = new ArrayList<>();
        plans.add(new PlanDay("Monday" + (currentDay.equals("Monday") ? " (Current)" : "")));
        plans.add(new PlanDay("Tuesday" + (currentDay.equals("Tuesday") ? " (Current)" : "")));
        plans.add(new PlanDay("Wednesday" + (currentDay.equals("Wednesday") ? " (Current)" : "")));
        plans.add(new PlanDay("Thursday" + (currentDay.equals("Thursday") ? " (Current)" : "")));
        plans.add(new PlanDay("Friday" + (currentDay.equals("Friday") ? " (Current)" : "")));
        plans.add(new PlanDay("Saturday" + (currentDay.equals("Saturday") ? " (Current)" : "")));
        plans.add(new PlanDay("Sunday" + (currentDay.equals("Sunday") ? " (Current)" : "")));

        plansRecycler = getActivity().findViewById(R.id.workout_plans);
        plansRecycler.setHasFixedSize(true);
        // Caches up to 20 off-screen item views, which covers all seven days, so cached items are
        // not rebound while scrolling.
        plansRecycler.setItemViewCacheSize(20);
        plansRecycler.setNestedScrollingEnabled(false);
        PlanListLayoutManager plansLM = new PlanListLayoutManager(this, getActivity(), LinearLayoutManager.HORIZONTAL, false);
        plansLM.setSmoothScrollbarEnabled(true);
        Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The screen width in density-independent units, minus 86, becomes the start offset for
        // today's item. For example, 1080 px at density 3.0 gives 360 - 86 = 274.
        int width = (int)(outMetrics.widthPixels / outMetrics.density) - 86;
        // This is called before the layout manager is attached, so it is held as a pending scroll
        // and applied on the first layout pass.
        plansLM.scrollToPositionWithOffset(this.selectedDayIndex, width);
        plansRecycler.setLayoutManager(plansLM);
        PlanAdapter planAdapter = new PlanAdapter(plans, getActivity(), selectedPlanText, currentPlanText, selectedDayIndex);
        plansRecycler.setAdapter(planAdapter);
    }
}
