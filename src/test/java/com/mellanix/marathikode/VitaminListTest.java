/*
 * Checks VitaminList: the first start unpacks the riddle database and later starts reuse it, a tap
 * starts Detail with the row as "lstpos", every third tap shows the interstitial before Detail,
 * back asks before leaving, and the menu opens the favourites. InterstitialAd's loadAd and show
 * only post their work to the main looper. Screens.idle therefore decides when an ad counts as
 * loaded and when Detail finally starts.
 */
package com.mellanix.marathikode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VitaminListTest {
    /**
     * The six row titles the list shows from the bundled database, in row order.
     */
    static final List<String> NAMES = Arrays.asList("कोडे १", "कोडे २", "कोडे ३", "कोडे ४", "कोडे ५", "कोडे ६");

    static VitaminList startList() {
        VitaminList list = Robolectric.buildActivity(VitaminList.class).setup().get();
        Screens.idle();
        return list;
    }

    @Test
    public void theFirstStartUnpacksTheDatabaseAndALaterStartReusesIt() {
        VitaminList first = startList();
        assertEquals(NAMES, Screens.rowTexts(first.findViewById(R.id.my)));

        // The archive copy exists after the first start; once it is deleted, it does not come
        // back, so the second start reads the rows without unpacking again.
        File archiveCopy = first.getDatabasePath("marathikode.zip");
        assertTrue(archiveCopy.delete());
        VitaminList second = startList();
        assertFalse(archiveCopy.exists());
        assertEquals(NAMES, Screens.rowTexts(second.findViewById(R.id.my)));
    }

    @Test
    public void aWrongPasswordLeavesTheCopyFalse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Opening MainDbHelper first puts the app's database file in place before the copier runs.
        new MainDbHelper(app).getReadableDatabase();
        Context otherApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        };
        // The only change is the package name that the copier sees, and copyDatabase must answer
        // false with it.
        assertFalse(new DatabaseCopier(otherApp).copyDatabase());
    }

    @Test
    public void aTapOpensTheRiddleAndEveryThirdTapShowsTheInterstitialFirst() {
        VitaminList list = startList();
        RecyclerView rows = list.findViewById(R.id.my);

        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("lstpos", -1));
        // Taps one and two start Detail at once, with "lstpos" equal to the row.
        rows.getChildAt(2).performClick();
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("lstpos", -1));

        rows.getChildAt(3).performClick();
        // The third tap starts nothing yet, because the ad loaded during startList is shown first;
        // Detail starts only after idle runs what show posted.
        assertNull(shadowOf(list).getNextStartedActivity());
        Screens.idle();
        assertEquals(3, shadowOf(list).getNextStartedActivity().getIntExtra("lstpos", -1));
    }

    @Test
    public void aThirdTapBeforeTheAdHasLoadedLeavesTheNextThirdTapToShowIt() {
        VitaminList list = startList();
        RecyclerView rows = list.findViewById(R.id.my);
        // A fresh ad with no loadAd call and no listener reports isAdLoaded false, so the third
        // tap below finds nothing to show and starts Detail directly.
        list.interstitialAd = new InterstitialAd(list, "not loaded yet");
        for (int row = 0; row < 3; row++) {
            rows.getChildAt(row).performClick();
            assertEquals(row, shadowOf(list).getNextStartedActivity().getIntExtra("lstpos", -1));
        }

        // With no listener set, loadAd only flips loaded to true once idle runs the posted work.
        list.interstitialAd.loadAd();
        Screens.idle();
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        // Drops the intents from taps four and five, so the null check below is about the sixth
        // tap alone.
        shadowOf(list).clearNextStartedActivities();
        rows.getChildAt(2).performClick();
        // The sixth tap is the next third tap, and it now finds a loaded ad, so Detail waits until
        // after the idle call.
        assertNull(shadowOf(list).getNextStartedActivity());
        Screens.idle();
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("lstpos", -1));
    }

    @Test
    public void backAsksBeforeLeaving() {
        VitaminList list = startList();

        // The negative button closes the dialog and leaves the list running with nothing started.
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());

        list.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The positive button sends the user to the launcher home screen and finishes the list.
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(list.isFinishing());
    }

    @Test
    public void theFavouritesItemOpensTheFavouritesList() {
        VitaminList list = startList();
        Screens.clickFirstMenuItem(list);
        assertEquals(FavouriteList.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
