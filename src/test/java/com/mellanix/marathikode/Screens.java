package com.mellanix.marathikode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** What the start and the tests do on a screen, as a user would. */
class Screens {
    /** Runs what is waiting on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the screen starts within the given time, or null. */
    static Intent nextStartedWithin(Activity screen, long millis) throws InterruptedException {
        // The deadline is on the wall clock. Each round sleeps 100 ms, then runs what is due. Null
        // means nothing started within millis.
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each start is seen only once.
        while ((next = shadowOf(screen).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        return next;
    }

    /** Every row's text, scrolled into view or not. */
    static List<String> rowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter with view type 0, so rows off
            // screen are read too. Every row must hold a tv view.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(R.id.tv)).getText().toString());
        }
        return texts;
    }

    /** Taps the screen's first action-bar item. */
    static void clickFirstMenuItem(Activity screen) {
        // The activity fills a fresh RoboMenu, and clicking item 0 runs that item's click
        // listener.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
    }
}
