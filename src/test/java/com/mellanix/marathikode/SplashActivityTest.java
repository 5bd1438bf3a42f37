/*
 * Checks that SplashActivity starts VitaminList and finishes itself both with and without a
 * reported network, and that it starts nothing within the first second.
 */
package com.mellanix.marathikode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void withANetworkHandsOnToTheListAfterAboutTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isNetworkAvailable());
        assertHandsOnToTheList(splash);
    }

    @Test
    public void withoutANetworkHandsOnToTheListAfterAboutTwoSeconds() throws Exception {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what makes isNetworkAvailable answer false under Robolectric's
        // connectivity shadow.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isNetworkAvailable());
        assertHandsOnToTheList(splash);
    }

    private static void assertHandsOnToTheList(SplashActivity splash) throws Exception {
        // Real time is waited out here: one second plus running the posted work still leaves no
        // started activity, so the hand-off is delayed.
        Thread.sleep(1000);
        Screens.idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Polls every 100 ms, idling the main looper each time, for up to ten seconds.
        Intent next = Screens.nextStartedWithin(splash, 10000);
        assertEquals(VitaminList.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
