/*
 * Checks FavouriteList against favourites made through Detail's own menu item, not against rows
 * written into the store by hand. One Detail stores two pages, and the list shows them as two
 * cards. A tapped card starts Detail with the stored pair. A removal made in Detail shows up only
 * after the list is resumed, because onResume is where the store is read again.
 */
package com.mellanix.marathikode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouriteListTest {
    private static String cardText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void showsTheMarkedRiddlesInCardsAndOpensDetailAtTheStoredPair() {
        // Row 1 opens Detail at page 1, so the first press stores (0, 1); after the jump to page
        // 4, the second press stores (0, 4).
        Detail detail = DetailTest.openFromList(1);
        Screens.clickFirstMenuItem(detail);
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(4);
        Screens.clickFirstMenuItem(detail);

        ActivityController<FavouriteList> controller = Robolectric.buildActivity(FavouriteList.class).setup();
        Screens.idle();
        ListView list = controller.get().findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        assertEquals("हिरवी पेटी, लाल कप्पे, आत काळे मोती. ओळखा पाहू काय?", cardText(list, 0));
        assertEquals("दिवसा लपतो, रात्री आकाशात हसतो. ओळखा पाहू कोण?", cardText(list, 1));

        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Detail.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("gridpos", -1));
        // The card's extras carry the stored pair back, so Detail would reopen on page 4.
        assertEquals(4, next.getIntExtra("lstpos", -1));

        // Unmarked in Detail, the riddle is gone when the list is shown again
        Screens.clickFirstMenuItem(detail);
        // Pausing and resuming calls onResume, which reloads the store and sets a new adapter;
        // without it, the old adapter would still show two cards.
        controller.pause().resume();
        Screens.idle();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void withNoFavouritesTheListIsEmpty() {
        FavouriteList favourites = Robolectric.buildActivity(FavouriteList.class).setup().get();
        Screens.idle();
        // setup already ran onResume, so an adapter is set even with nothing stored; it just has
        // zero rows.
        assertEquals(0, ((ListView) favourites.findViewById(R.id.list)).getAdapter().getCount());
    }
}
