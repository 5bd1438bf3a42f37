/*
 * Builds the pager and both lists in onCreate, and the favourite listener later reads them along
 * with gridPos and the helper, so none of these may be used before onCreate runs. The pager's page
 * index is also the index into questions and answers, because both lists come from MainDbHelper in
 * the same id order. Each press of the menu item checks the pair (gridPos, current page) in the
 * favourite store and then either inserts or deletes it, so repeated presses toggle.
 */
package com.mellanix.marathikode;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * One page per riddle, opened at "lstpos". The menu item marks the shown riddle as a favourite,
 * keyed by the pair "gridpos", page, or unmarks it when that pair is stored already.
 */
public class Detail extends AppCompatActivity {
    ViewPager viewPager;
    ArrayList<String> questions;
    int gridPos;
    FavouriteDbHelper favouriteDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // A missing extra gives 0, so a Detail opened without "gridpos" keys its favourites under
        // 0.
        gridPos = getIntent().getIntExtra("gridpos", 0);
        favouriteDbHelper = new FavouriteDbHelper(this);

        MainDbHelper dbHelper = new MainDbHelper(this);
        // Questions and answers are two separate queries, but both are ORDER BY id, so index i of
        // each list is the same row.
        questions = dbHelper.getQuestions();
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new DetailPagerAdapter(this, questions, dbHelper.getAnswers()));
        viewPager.setCurrentItem(getIntent().getIntExtra("lstpos", 0));
    }

    MenuItem.OnMenuItemClickListener favouriteClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The page is read at click time, so the toggle applies to the riddle swiped to, not
            // to the one at "lstpos".
            int page = viewPager.getCurrentItem();
            // checkFavourite gives 1 while the pair is not stored yet
            if (favouriteDbHelper.checkFavourite(gridPos, page) == 1) {
                // The page is passed twice, once as the first argument and once as the pair's
                // second part, and the question text is stored along with the pair.
                favouriteDbHelper.insertFavourite(page, gridPos, page, questions.get(page));
                Toast.makeText(Detail.this, "आवडत्या कोड्यांमध्ये जोडले", Toast.LENGTH_SHORT).show();
            } else {
                favouriteDbHelper.deleteFavourite(gridPos, page);
                Toast.makeText(Detail.this, "आवडत्या कोड्यांमधून काढले", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("आवडते")
                .setOnMenuItemClickListener(favouriteClickListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }
}
