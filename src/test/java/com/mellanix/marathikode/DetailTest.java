/*
 * Drives Detail as a user reaches it: openFromList starts the riddle list, taps a row and builds
 * Detail from the intent that tap started, so Detail gets the same extras it would in the app.
 * Texts are read from the pager child that sits at the scroll offset. The favourite item is
 * pressed through Screens, and the store is checked through a second FavouriteDbHelper on the same
 * database.
 */
package com.mellanix.marathikode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** Detail as a tap on the given row of the riddle list opens it. */
    static Detail openFromList(int row) {
        VitaminList list = VitaminListTest.startList();
        ((RecyclerView) list.findViewById(R.id.my)).getChildAt(row).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Detail detail = Robolectric.buildActivity(Detail.class, intent).setup().get();
        // Runs posted main-thread work so the pager has laid out its pages before shownPage
        // compares their positions.
        Screens.idle();
        return detail;
    }

    private static View shownPage(Detail detail) {
        ViewPager pager = detail.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too; the page shown is the child
            // whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page is shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheTappedRiddleRevealsItsAnswerAndTurnsPages() {
        Detail detail = openFromList(2);
        View page = shownPage(detail);
        assertEquals("दात आहेत पण चावत नाही. ओळखा पाहू काय?", text(page, R.id.tvv));
        // Tapping the answer view replaces its text with the answer, on the same page.
        page.findViewById(R.id.ans).performClick();
        assertEquals("कंगवा", text(page, R.id.ans));

        page.findViewById(R.id.bb).performClick();
        assertEquals(FavouriteList.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(3, false);
        // With smooth scrolling off, the pager jumps straight to page 3; idling lets it lay out
        // before the shown child is looked for again.
        Screens.idle();
        assertEquals("जितके जास्त काढाल तितका मोठा होतो. ओळखा पाहू काय?", text(shownPage(detail), R.id.tvv));
    }

    @Test
    public void theMenuItemMarksTheShownRiddleOnceAndUnmarksItOnASecondPress() {
        Detail detail = openFromList(2);
        FavouriteDbHelper favourites = new FavouriteDbHelper(detail);

        Screens.clickFirstMenuItem(detail);
        // checkFavourite answers 0 once the pair is stored and 1 while it is not. Here the pair is
        // (0, 2): gridPos 0 as Detail got it from the list's tap, and page 2 from the tapped row.
        assertEquals(0, favourites.checkFavourite(0, 2));
        assertEquals(1, favourites.getFavouriteNames().size());

        Screens.clickFirstMenuItem(detail);
        assertEquals(1, favourites.checkFavourite(0, 2));
        assertEquals(0, favourites.getFavouriteNames().size());
    }
}
