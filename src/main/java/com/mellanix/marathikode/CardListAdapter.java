/*
 * Feeds a list of names to a list view, one row per name; the adapter holds the activity only to
 * reach its layout inflater and reads text straight from the names list it was given.
 */
package com.mellanix.marathikode;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Shows each name in a card using the listview2 layout
class CardListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final ArrayList<String> names;
    public CardListAdapter(Activity activity , ArrayList<String> names, ArrayList<Integer> firstPositions, ArrayList<Integer> secondPositions, String[] labels) {
        super(activity, R.layout.listview1, names);
        this.activity = activity;
        this.names = names;

    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Every call inflates a fresh listview2 row, ignoring the recycled view argument, and
        // fills its tv with names.get(pos); the row is returned without being attached to the
        // parent.
        view = inflater.inflate(R.layout.listview2, null, true);
        TextView tv=view.findViewById(R.id.tv);
        tv.setText(names.get(pos));
        return view;
    }
}
