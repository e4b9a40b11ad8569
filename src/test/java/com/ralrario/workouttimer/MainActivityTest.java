/*
 * Covers MainActivity's own duties: creating the data folders, switching screens from the bottom
 * navigation, and up and back handling with a two-press exit on the root screen. It also covers
 * the banner view placed in bannerContainer. The banner tests read fields of the view in
 * activity.adView and check that it follows the activity's pause, resume and destroy calls and
 * that its size follows the screen. Most tests go through AppDriver.start, which idles the main
 * looper after setup.
 */
package com.ralrario.workouttimer;

import static com.ralrario.workouttimer.AppDriver.click;
import static com.ralrario.workouttimer.AppDriver.idle;
import static com.ralrario.workouttimer.AppDriver.pass;
import static com.ralrario.workouttimer.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.workout.TimerSetupFragment;
import app.ui.workout.TimerTickingFragment;
import app.ui.workout.WeightLogFragment;
import app.ui.workout.WorkoutPlanFragment;
import c.b.b.b.a.h;
import c.b.b.b.e.a.do_;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void mainScreenMakesTheFoldersAndShowsTheTimerSetup() {
        MainActivity activity = start().get();
        // All three folders are created under the files dir when the activity starts.
        for (String folder : new String[]{"settings", "timer_presets", "workout_plans"}) {
            assertTrue(folder, new File(activity.getFilesDir(), folder).isDirectory());
        }
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(shown(activity) instanceof TimerSetupFragment);
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
    }

    @Test
    public void bottomNavigationShowsEachScreenWithItsTitle() {
        MainActivity activity = start().get();
        click(activity, R.id.workout_plan);
        assertTrue(shown(activity) instanceof WorkoutPlanFragment);
        assertEquals("Workout plan", activity.getTitle().toString());
        click(activity, R.id.weight_log);
        assertTrue(shown(activity) instanceof WeightLogFragment);
        assertEquals("Weight log", activity.getTitle().toString());
        click(activity, R.id.timer_setup);
        assertTrue(shown(activity) instanceof TimerSetupFragment);
        assertEquals("Setup timer", activity.getTitle().toString());
        // Switching tabs replaces the screen without adding back stack entries.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void upAndBackPopTheBackStackAndToggleTheNavigation() {
        MainActivity activity = start().get();
        // Start pushes the ticking screen, which hides the bottom navigation and shows the up
        // arrow.
        click(activity, R.id.start);
        assertTrue(shown(activity) instanceof TimerTickingFragment);
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Up returns true and pops back to setup, restoring the navigation and removing the up
        // arrow.
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertTrue(shown(activity) instanceof TimerSetupFragment);
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        click(activity, R.id.start);
        // With an entry on the stack, back pops it instead of asking to exit, so no toast appears.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof TimerSetupFragment);
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backOnTheRootAsksTwiceWithinTwoSeconds() {
        MainActivity activity = start().get();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        pass(2000);
        // The exit window lasts two seconds; once it runs out the flag clears, and the next press
        // asks again instead of finishing.
        assertFalse(activity.exitPending);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // 1500 ms is inside the window opened by the previous press, so this press finishes.
        pass(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsShowsAndGetsTheActivityLifecycle() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        h banner = activity.adView;
        assertSame(activity.bannerContainer, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getString(R.string.main_banner), banner.adUnitId);
        do_ service = banner.k.i;
        assertNotNull(service);

        controller.pause();
        controller.resume();
        controller.pause().stop().destroy();
        // Only the explicit calls here are counted, not the resume inside setup(): two pauses, one
        // resume and one destroy.
        assertEquals(2, service.paused);
        assertEquals(1, service.resumed);
        assertEquals(1, service.destroyed);
    }

    /** Default screen 320x470 dp: width band 320/320*50 = 50, height cap 15% of 470 = 71. */
    @Test
    public void bannerSizeFollowsTheWidthBands() {
        assertBanner(320, 50);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void bannerBetween432And526IsSixtyEight() {
        // With an 800 dp height the 15% cap is 120, so the width band's 68 stands.
        assertBanner(480, 68);
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp")
    public void bannerBetween526And632ScalesFrom468() {
        // The cap of 120 dp does not bind, so 77 comes from the width band at 600 dp.
        assertBanner(600, 77);
    }

    @Test
    @Config(qualifiers = "w1000dp-h400dp")
    public void bannerHeightIsCappedBy15PercentOfTheScreen() {
        // 15% of 400 dp is 60, so the cap sets the height.
        assertBanner(1000, 60);
    }

    private static void assertBanner(int width, int height) {
        // Each call starts a fresh activity on the test's configured screen.
        h banner = start().get().adView;
        assertEquals(width, banner.adSize.width);
        assertEquals(height, banner.adSize.height);
        assertTrue(banner.adSize.n);
    }
}
