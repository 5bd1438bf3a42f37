package com.mellanix.marathikode;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host, Robolectric; not a test (Surefire leaves it out unless asked for
 * with -Dtest=Start). It launches SplashActivity, waits out its two seconds, starts the screen
 * that the splash hands on to and prints what that screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The screen class is taken from the intent, so the start follows wherever the splash
        // hands on.
        Intent next = Screens.nextStartedWithin(splash, 10000);
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built from the splash's intent, so the screen gets its extras.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        Screens.idle();
        System.out.println(screen.getTitle() + " (" + screen.getLocalClassName() + "):");
        // The screen must hold a RecyclerView with id my, or rowTexts fails on a null view.
        for (String row : Screens.rowTexts(screen.findViewById(R.id.my))) {
            System.out.println("  " + row);
        }
    }
}
