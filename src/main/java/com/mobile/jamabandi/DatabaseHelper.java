/*
 * Opens the app's SQLite file and creates its one table, saved, on first use. Rows are added or
 * changed through raw SQL passed to execSql or execute. Rows are read back by name, giving only
 * the id, or as a full list of SavedFile objects in id order.
 */
package com.mobile.jamabandi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite database. Its table saved holds one row per PDF saved from a page.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 1: onCreate runs only when the file does not exist yet, and onUpgrade only when
        // this number is raised.
        super(context, "jamabandi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The type and photo columns are written by callers but never read by this class.
        db.execSQL("create table saved(id integer primary key autoincrement, name text, dist text, tah text, vil text, type text, photo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id of the row saved under this name, or "N" when there is none.
     */
    public String getSavedId(String name) {
        // The name is passed as a bound argument, and try-with-resources closes the cursor even
        // when the read throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("select id from saved where name = ?", new String[]{name})) {
            // The integer id comes back as text. When several rows share a name, the first row the
            // query returns is used.
            return cursor.moveToFirst() ? cursor.getString(0) : "N";
        }
    }

    public void execSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public void execute(String sql) {
        execSql(sql);
    }

    public ArrayList<SavedFile> getSavedFiles() {
        ArrayList<SavedFile> savedFiles = new ArrayList<SavedFile>();
        // The ids come from autoincrement, so ordering by id lists the rows in the order they were
        // inserted.
        try (Cursor cursor = getReadableDatabase().rawQuery("select id, name, dist, tah, vil from saved order by id", null)) {
            while (cursor.moveToNext()) {
                // The column order here matches the constructor's order of parameters, one for
                // one.
                savedFiles.add(new SavedFile(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return savedFiles;
    }
}
