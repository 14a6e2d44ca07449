/*
 * Reads every row of the named table into LessonItem objects, opening the encrypted database
 * through DatabaseHelper with its static password and closing it afterwards. Column index 3
 * supplies the id and column index 2 the name, so the table must have at least four columns in
 * that layout. Rows are returned in query order, which the physics screen relies on when it picks
 * lessons by index.
 */
package com.IxriNix.SoTayOnTap12.database;

import android.content.Context;
import android.database.Cursor;

import com.IxriNix.SoTayOnTap12.model.LessonItem;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;

public class LessonRepository {
    private DatabaseHelper dbHelper;

    public LessonRepository(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }
    public ArrayList<LessonItem> queryLessons(String tableName) {
        ArrayList<LessonItem> arrList = new ArrayList<LessonItem>();
        SQLiteDatabase db = dbHelper.getReadableDatabase(DatabaseHelper.dbPassword);
        String selectQuery = "SELECT * FROM " + tableName;
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        // The do-while reads the first row before testing, so the table needs at least one row.
        do {
            int id = cursor.getInt(3);
            String name = cursor.getString(2);
            arrList.add(new LessonItem(id, name));
        } while (cursor.moveToNext());
        cursor.close();
        db.close();
        return arrList;
    }

}
