/*
 * Shows the splash layout, fades in the logo with R.anim.fade_in, and hands the animation's
 * callbacks to a SplashAnimationListener built with this activity.
 */
package com.ralrario.workouttimer;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SplashAnimationListener;

public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ImageView logo = findViewById(R.id.logo);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logo.setAnimation(fadeIn);

        // The listener is attached in onCreate, before any frame is drawn, so it is in place when
        // the fade starts.
        fadeIn.setAnimationListener(new SplashAnimationListener(SplashScreen.this));
    }
}
