package com.mellanix.marathikode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The stored favourites in cards. They are read each time the screen is shown, so one removed in
 * Detail is gone on return. A tap opens Detail at the stored pair.
 */
public class FavouriteList extends AppCompatActivity {
    ListView listView;
    ArrayList<Integer> firstPositions, secondPositions;
    FavouriteDbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        dbHelper = new FavouriteDbHelper(this);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(FavouriteList.this, Detail.class);
                // A row's position indexes both lists and the names handed to the adapter in
                // onResume. All three must stay in the same order.
                i.putExtra("gridpos", firstPositions.get(position));
                i.putExtra("lstpos", secondPositions.get(position));
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These fields are replaced on every resume. The click listener reads whatever lists the
        // last resume stored.
        firstPositions = dbHelper.getFirstPositions();
        secondPositions = dbHelper.getSecondPositions();
        listView.setAdapter(new CardListAdapter(this, dbHelper.getFavouriteNames(), firstPositions, secondPositions, null));
    }
}
