package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrario.workouttimer.MainActivity;

/**
 * Keeps a reference to the activity and declares no methods of its own.
 */
public final class NavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
