/*
 * Keeps the duas in a SQLite file in the app's databases folder. createDatabase copies it from the
 * assets once, and openDatabase or open then opens it read-write. Every lookup goes through query,
 * which selects some columns of the rows where one column equals a bound value, ordered by id.
 * Favourite marks and counters are written back through update. createDatabase must run before the
 * first open, and open must run before any query, update or close.
 */
package com.app.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The dua database: a SQLite file shipped in the assets, copied once into the app's databases
 * folder, with one table of duas keyed by title.
 */
public class DuaDatabase {

    private static final String DB_NAME = "duas.db";
    private static final String TABLE = "duas";

    private final Context context;
    /**
     * Null until openDatabase runs; every query, update and close goes through it.
     */
    private SQLiteDatabase database;

    public DuaDatabase(Context context) {
        this.context = context;
    }

    /**
     * Copies the database from the assets unless the app's copy is already there, so favourites
     * and counters survive a restart.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and the output stream could
        // not be created without it.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void open() {
        openDatabase();
    }

    public void close() {
        database.close();
    }

    private Cursor query(String columns, String where, String value) {
        // Only value is bound as a parameter; columns and where are spliced into the SQL text, so
        // callers pass column names from this class. A value such as x' OR '1'='1 is compared
        // literally and matches no row.
        return database.rawQuery("SELECT " + columns + " FROM " + TABLE + " WHERE " + where
                + " = ? ORDER BY id", new String[] {value});
    }

    public Cursor getDuasByCategory(String category) {
        return query("dua_title", "category", category);
    }

    public Cursor getFavourites() {
        // Only rows whose favourite column is exactly yes are listed, so a row set to no drops out
        // of the list.
        return query("dua_title", "favourite", "yes");
    }

    public Cursor getDuaByTitle(String title) {
        return query("dua_arabic, english_translation, dua_transliteration, audio_name", "dua_title", title);
    }

    public Cursor getFavourite(String title) {
        return query("favourite", "dua_title", title);
    }

    public Cursor getCounter(String title) {
        return query("counter", "dua_title", title);
    }

    public Cursor getAdditionalInfo(String title) {
        return query("additional_info, reference", "dua_title", title);
    }

    public void setFavourite(String value, String title) {
        update("favourite", value, title);
    }

    public void updateCounter(int counter, String title) {
        update("counter", String.valueOf(counter), title);
    }

    private void update(String column, String value, String title) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Changes every row whose title equals title; an unknown title changes nothing, and the
        // returned row count is ignored.
        database.update(TABLE, values, "dua_title = ?", new String[] {title});
    }
}
