/*
 * Maps each selected bottom-navigation item to a new fragment instance and asks the host activity
 * to show it. Each call passes false for both flags and a fixed tag per screen.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.ui.workout.TimerSetupFragment;
import app.ui.workout.WeightLogFragment;
import app.ui.workout.WorkoutPlanFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

/**
 * Shows the screen of the bottom navigation item that was selected, without the back stack.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // A recognised item builds a fresh fragment on every selection and returns true, so the
        // view marks that item as selected. Any other id returns false and leaves the selection as
        // it was.
        switch (item.getItemId()) {
            case R.id.timer_setup:
                activity.showFragment(new TimerSetupFragment(), false, false, "timer_setup_fragment");
                return true;
            case R.id.workout_plan:
                activity.showFragment(new WorkoutPlanFragment(), false, false, "workout_plan_fragment");
                return true;
            case R.id.weight_log:
                activity.showFragment(new WeightLogFragment(), false, false, "weight_log_fragment");
                return true;
            default:
                return false;
        }
    }
}
