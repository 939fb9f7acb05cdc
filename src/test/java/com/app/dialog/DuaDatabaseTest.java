/*
 * Runs DuaDatabase against the shipped asset copy. Marks and counters written through it must read
 * back, a repeated createDatabase must keep them, and category lookups must match whole values
 * only.
 */
package com.app.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuaDatabaseTest {

    Context context = RuntimeEnvironment.getApplication();
    DuaDatabase database = new DuaDatabase(context);

    @Before
    public void copy() throws IOException {
        database.createDatabase();
        database.open();
    }

    static List<String> titles(Cursor cursor) {
        List<String> titles = new ArrayList<String>();
        // Starting before the first row, moveToNext visits every row once, in the query's id
        // order.
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(cursor.getColumnIndex("dua_title")));
        }
        return titles;
    }

    @Test
    public void marksAndCountersAreStoredAndSurviveASecondCopy() throws IOException {
        assertEquals(0, titles(database.getFavourites()).size());
        database.setFavourite("yes", "When It Rains");
        database.setFavourite("yes", "Leaving the Restroom");
        database.updateCounter(33, "When It Rains");
        database.close();

        // A fresh instance finds the file and skips the copy, so the writes above must still be
        // there.
        new DuaDatabase(context).createDatabase();
        database.open();
        // Rows are ordered by id, not by when they were marked: Leaving the Restroom was marked
        // second but comes first.
        assertEquals(List.of("Leaving the Restroom", "When It Rains"), titles(database.getFavourites()));
        Cursor counter = database.getCounter("When It Rains");
        counter.moveToFirst();
        assertEquals(33, counter.getInt(0));

        database.setFavourite("no", "When It Rains");
        assertEquals(List.of("Leaving the Restroom"), titles(database.getFavourites()));
        Cursor favourite = database.getFavourite("When It Rains");
        favourite.moveToFirst();
        assertEquals("no", favourite.getString(0));
        database.close();
    }

    @Test
    public void categoryQueryTakesTheExactCategoryInTableOrder() {
        assertEquals(List.of("Morning Remembrance", "Evening Remembrance", "Before Sleeping"),
                titles(database.getDuasByCategory("Morning/Evening")));
        // Morning is a prefix of Morning/Evening, yet it finds nothing because the match is
        // equality. The quoted text is bound as a value and matches no category.
        assertEquals(List.of(), titles(database.getDuasByCategory("Morning")));
        assertEquals(List.of(), titles(database.getDuasByCategory("x' OR '1'='1")));
        database.close();
    }
}
