/*
 * Checks MainActivity after a full setup: a custom title view in its action bar, a two-row
 * category list where a tap starts VitaminList with the row index as "lstpos", and a filled native
 * banner. NativeBannerAd posts onAdLoaded to the main looper, so the banner's advertiser name
 * appears only after the idle call.
 */
package com.mellanix.marathikode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheCustomBarTheCategoriesAndTheBannerAndOpensTheTappedCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();

        ActionBar bar = main.getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM is one bit in the display-option mask, so it is tested with a mask
        // and not with equality.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
        assertEquals("मराठी कोडी", ((TextView) bar.getCustomView()).getText().toString());

        RecyclerView list = main.findViewById(R.id.my);
        // rowTexts binds every adapter position itself, so rows that are off screen count too; the
        // first title keeps the trailing space it has in the data.
        assertEquals(Arrays.asList("प्रथमोपचार ", "मानसिक आरोग्य"), Screens.rowTexts(list));
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VitaminList.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("lstpos", -1));

        assertEquals("Test ad", ((TextView) main.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void theFavouritesItemOpensTheFavouritesList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickFirstMenuItem runs onCreateOptionsMenu on a fresh menu and presses item 0, so
        // favourites must be the first item added.
        Screens.clickFirstMenuItem(main);
        assertEquals(FavouriteList.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
