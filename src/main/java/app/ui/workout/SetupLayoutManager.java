/*
 * Vertical, non-reversed linear layout manager for TimerSetupFragment's preset list, with smooth
 * scrolling slowed the same way as in PlanListLayoutManager.
 */
package app.ui.workout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SetupLayoutManager extends LinearLayoutManager {
    public final TimerSetupFragment setupFragment;

    public SetupLayoutManager(TimerSetupFragment fragment, Context context) {
        super(context, RecyclerView.VERTICAL, false);
        setupFragment = fragment;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The fragment's activity is the scroller's context, from which the display metrics come.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(setupFragment.getActivity()) {
            // Slower smooth scrolling: milliseconds per pixel
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                float MILLISECONDS_PER_INCH = 300f;
                // 300 ms per inch divided by the screen density: at 160 dpi about 1.9 ms per
                // pixel, at 480 dpi 0.625 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
