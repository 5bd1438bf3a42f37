package com.mellanix.marathikode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The riddles in marathikode.sqlite, which DatabaseCopier unpacks from the bundled archive. The
 * kodi table arrives with that file, so nothing is created here. The three lists line up by index,
 * in table order.
 */
class MainDbHelper extends SQLiteOpenHelper {
    public MainDbHelper(Context context) {
        // Version 1 and empty create and upgrade hooks mean the schema comes only from the copied
        // file. If that file is absent, an empty database is opened and the query fails on the
        // missing kodi table.
        super(context, "marathikode.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getNames() {
        return getColumn("name");
    }

    public ArrayList<String> getQuestions() {
        return getColumn("question");
    }

    public ArrayList<String> getAnswers() {
        return getColumn("answer");
    }

    private ArrayList<String> getColumn(String column) {
        ArrayList<String> values = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        // The column name is pasted into the SQL. Only the three fixed names from the getters
        // above reach it.
        Cursor cursor = db.rawQuery("SELECT " + column + " FROM kodi ORDER BY id", null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the only one selected. A NULL cell adds null.
                values.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return values;
    }
}
