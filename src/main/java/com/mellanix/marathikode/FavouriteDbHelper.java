/*
 * Stores favourited items in a fav table inside favourite.sqlite, which the asset helper base
 * class supplies at schema version 1. Each favourite is keyed by a pair of positions, plus an id
 * and a display name. Callers add and remove rows by that pair, test membership with
 * checkFavourite, and read the columns back as separate lists.
 */
package com.mellanix.marathikode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

class FavouriteDbHelper extends SQLiteAssetHelper{
    public FavouriteDbHelper(Context context) {
        super(context, "favourite.sqlite", null, 1);
    }

    public void insertFavourite(int id, int pos1, int pos2, String question){

        SQLiteDatabase db=getReadableDatabase();
        // No duplicate check is made, so inserting the same pair twice yields two rows and two
        // entries in getFavouriteNames.
        db.execSQL("INSERT INTO fav(id,position1,position2,name) VALUES (?,?,?,?)", new Object[]{id, pos1, pos2, question});

    }

    /**
     * Returns 0 when at least one row matches the pair and 1 when none does; for example, after
     * insertFavourite(7, 2, 3, q), checkFavourite(2, 3) gives 0 and checkFavourite(2, 4) gives 1.
     */
    public int checkFavourite(int pos1, int pos2)
    {
        int count;
        String check_fav="SELECT * FROM fav where position1=" + pos1 + " and position2=" + pos2;
        SQLiteDatabase db=getWritableDatabase();
        Cursor cursor=db.rawQuery(check_fav,null);
        if(cursor.moveToFirst())
        {
            count=0;
        }
        else
        {
            count=1;
        }
        cursor.close();
        return count;
    }

    public ArrayList<String> getFavouriteNames()
    {
        ArrayList<String> names = new ArrayList<String>() ;
       SQLiteDatabase db=getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT name FROM fav",null);
        if(cursor.moveToFirst())
        {
            do {
             names.add(cursor.getString(0));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return names;
    }



    /**
     * This and the other two column readers each run their own query with no ORDER BY, so pairing
     * their lists by index assumes the rows come back in the same order each time. An empty table
     * yields an empty list.
     */
    public ArrayList<Integer> getFirstPositions()
    {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT position1 FROM fav",null);
        if(cursor.moveToFirst())
        {
            do {
                positions.add(cursor.getInt(0));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return positions;
    }

    public ArrayList<Integer> getSecondPositions()
    {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT position2 FROM fav",null);
        if(cursor.moveToFirst())
        {
            do {
                positions.add(cursor.getInt(0));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return positions;
    }

    /**
     * Deletes every row matching the pair, duplicates included; a pair with no row changes
     * nothing.
     */
    public void deleteFavourite(int pos1, int pos2)

    {
        SQLiteDatabase db=getReadableDatabase();
        String query="DELETE FROM fav WHERE position1=" + pos1 + " and position2=" + pos2;
        db.execSQL(query);

    }
}
