/*
 * Linear layout manager for WorkoutPlanFragment's list that replaces the default smooth scroll
 * with a slower one. The fragment's activity is the scroller's context.
 */
package app.ui.workout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class PlanListLayoutManager extends LinearLayoutManager {

    public final WorkoutPlanFragment listFragment;

    /**
     * Orientation and reverseLayout go straight to LinearLayoutManager.
     */
    public PlanListLayoutManager(WorkoutPlanFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        listFragment = fragment;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(listFragment.getActivity()) {
            // Slower smooth scrolling: milliseconds per pixel
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                float MILLISECONDS_PER_INCH = 300f;
                // Turns 300 ms per inch into ms per pixel. At 420 dpi that is about 0.71 ms per
                // pixel, so a 1000 px scroll takes about 714 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
