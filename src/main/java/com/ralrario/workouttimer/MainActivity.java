/*
 * Hosts the app's single-activity UI. On creation it sets the storage paths in AppConstants and
 * creates their directories, installs the toolbar and bottom navigation, posts AdBannerSetup to
 * size the banner, and shows TimerSetupFragment on first launch. Fragments swap into
 * R.id.fragment_container through showFragment, the back stack count drives the up button and the
 * bottom navigation, and leaving from the root takes two back presses. onPause, onResume and
 * onDestroy each call one method on the object reached through adView.k.i when it exists.
 */
package com.ralrario.workouttimer;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.b.b.b.a.h;
import c.b.b.b.e.a.do_;
import c.b.b.b.e.a.me;
import c.b.b.b.e.a.tp;
import app.AppConstants;
import app.banner.AdBannerSetup;
import app.banner.BannerHolder;
import app.banner.FileUtils;
import app.ui.listeners.NavigationListener;
import app.ui.listeners.ResetFlagRunnable;
import app.ui.workout.TimerSetupFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public final FileUtils fileUtils = new FileUtils();
    public BottomNavigationView bottomNavigation;
    public h adView;
    public final BannerHolder bannerHolder = new BannerHolder();
    public FrameLayout bannerContainer;
    /**
     * Set by the first back press at the root; while it is true, the next back press exits.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        // With entries on the back stack, back pops as usual; only the root needs a second press.
        if (exitPending || getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetFlagRunnable(MainActivity.this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Create paths to folders
        String applicationPath = getFilesDir().toString();
        // AppConstants holds these paths statically for other code; they must be set before the
        // directories below are created.
        AppConstants.settingsPath = applicationPath + "/settings";
        AppConstants.timerPresetsPath = applicationPath + "/timer_presets";
        AppConstants.workoutPlansPath = applicationPath + "/workout_plans";

        //Create dirs
        fileUtils.ensureDirectory(new File(AppConstants.settingsPath));
        fileUtils.ensureDirectory(new File(AppConstants.timerPresetsPath));
        fileUtils.ensureDirectory(new File(AppConstants.workoutPlansPath));

        setContentView(R.layout.activity_main);

        // Find the toolbar view inside the activity layout
        MaterialToolbar toolbar = findViewById(R.id.toolbar);

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(MainActivity.this));

        //Add ad view to banner container
        bannerContainer = findViewById(R.id.banner_ad_container);
        adView = new h(this);
        bannerHolder.container = bannerContainer;
        // Without banner_ad_container in the layout, no banner is set up. Posting defers the setup
        // to the UI thread; if the container still reports width 0 then, AdBannerSetup falls back
        // to the screen width.
        if (bannerHolder.container != null) {
            bannerHolder.container.post(new AdBannerSetup(bannerHolder, this.adView, this));
        }

        //Handle back stack changes to update the up button and bottom nav
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The method reference, not the activity itself, is registered as the listener.
        FragmentManager.OnBackStackChangedListener backStackListener = this::updateBottomNavVisibility;
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            // Not added to the back stack, so it is the root; because of that branch in
            // showFragment, the tag is not applied.
            showFragment(
                    new TimerSetupFragment(),
                    false,
                    false,
                    "timer_setup_fragment"
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            tp adClient = this.adView.k;
            // A RemoteException from the call is caught with the #007 message so it never
            // propagates out of the lifecycle callback. The same pattern repeats in onPause and
            // onResume with d() and e().
            try {
                do_ adService = adClient.i;
                if (adService != null) {
                    adService.c();
                }
            } catch (RemoteException e) {
                me.c3("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            tp adClient = this.adView.k;
            try {
                do_ adService = adClient.i;
                if (adService != null) {
                    adService.d();
                }
            } catch (RemoteException e) {
                me.c3("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            tp adClient = this.adView.k;
            try {
                do_ adService = adClient.i;
                if (adService != null) {
                    adService.e();
                }
            } catch (RemoteException e) {
                me.c3("#007 Could not call remote method.", e);
            }
        }
    }

    // Pops the back stack when navigating up
    @Override
    public boolean onSupportNavigateUp() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous; the resulting back stack change reaches
        // updateBottomNavVisibility through the registered listener.
        fragmentManager.popBackStack();
        return true;
    }

    /**
     * tag is applied only when addToBackstack is true, and every back stack entry is unnamed.
     * Custom animations set only enter and exit, with 0 for the pop animations.
     */
    public void showFragment(Fragment fragmentToPresent, boolean addToBackstack, boolean animate, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction switchFragments = fragmentManager.beginTransaction();

        if (addToBackstack) {
            //Checks if animation is requested
            if (animate) {
                //Handle animations
                switchFragments.setCustomAnimations(R.anim.fragment_open_enter,
                        R.anim.fragment_fade_exit, 0, 0);
            }

            // Replace the fragment in the container and add the transaction to the back stack
            switchFragments.replace(R.id.fragment_container, fragmentToPresent, tag);
            switchFragments.addToBackStack(null);
            switchFragments.commit();
        } else {
            // Replace whatever is in the fragment container with this new fragment.
            if (animate) {
                //Handle animations
                switchFragments.setCustomAnimations(R.anim.fragment_open_enter,
                        R.anim.fragment_fade_exit, 0, 0);
            }

            // Without a back stack entry this replacement cannot be undone by back, so it becomes
            // the new root.
            switchFragments.replace(R.id.fragment_container, fragmentToPresent, null);
            switchFragments.commit();
        }
    }

    @Override
    public void onBackStackChanged() {
        updateBottomNavVisibility();
    }

    public void updateBottomNavVisibility() {
        // E.g. one entry shows the up arrow and hides the bottom navigation; zero entries reverse
        // both.
        boolean isBackStackFilled = (getSupportFragmentManager().getBackStackEntryCount() > 0);
        // getSupportActionBar is non-null here because onCreate set the toolbar as the action bar
        // before registering the listener.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isBackStackFilled);
        getSupportActionBar().setDisplayShowHomeEnabled(isBackStackFilled);
        bottomNavigation.setVisibility(isBackStackFilled ? View.GONE : View.VISIBLE);
    }
}
