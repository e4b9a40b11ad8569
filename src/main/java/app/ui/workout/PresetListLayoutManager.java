package app.ui.workout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.q.b.o;

/**
 * Layout manager for the workout plan list. Its smooth scroll is slowed down, with orientation and
 * direction chosen by the caller.
 */
public class PresetListLayoutManager extends LinearLayoutManager {

    public final WorkoutPlanFragment listFragment;

    public PresetListLayoutManager(WorkoutPlanFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        listFragment = fragment;
    }

    @Override
    public void W0(RecyclerView recyclerView, RecyclerView.x state, int position) {
        RecyclerView.w smoothScroller = new o(listFragment.g()) {
            // Slower smooth scrolling: milliseconds per pixel
            @Override
            public float f(DisplayMetrics displayMetrics) {
                // 300 ms per inch divided by the density gives milliseconds per pixel. At 300 dpi
                // that is 1 ms per pixel.
                float MILLISECONDS_PER_INCH = 300f;
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        // Sets the adapter position to scroll to before the scroll starts.
        smoothScroller.a = position;
        X0(smoothScroller);
    }
}
