/*
 * Prepares the SQLCipher-encrypted lesson database: the first time, the file is copied from the
 * app's assets to the app's database path, and afterwards it is opened with the password from the
 * string resource. The constructor loads SQLCipher's native libraries and sets the static
 * dbPassword, which LessonRepository reads, so a helper must be constructed before that field is
 * used. onCreate and onUpgrade are empty at version 1, so the schema and data come only from the
 * asset file.
 */
package com.IxriNix.SoTayOnTap12.database;

import android.annotation.SuppressLint;
import android.content.Context;

import com.IxriNix.SoTayOnTap12.R;
import com.IxriNix.SoTayOnTap12.onthidaihoc_OnThiSplashScreen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    @SuppressLint("SdCardPath")
    private static String dbPath = "/data/data/"+onthidaihoc_OnThiSplashScreen.packageName+"/databases/";
    private static String dbName = "DatabaseHocTap.sqlite";
    private SQLiteDatabase database;
    private final Context context;
    public static String dbPassword;
    public DatabaseHelper(Context context) {
        super(context, dbName, null, 1);
        // SQLCipher's native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        dbPassword = context.getString(R.string.p);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(dbName);
        // This is the same path that databaseExists checks, so after one successful copy the copy
        // is skipped.
        String outputFileName = context.getDatabasePath(dbName).getPath();
        OutputStream outputStream = new FileOutputStream(outputFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks; the loop ends when read returns -1 at the end of the asset
        // stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public boolean databaseExists() {
        return context.getDatabasePath(dbName).exists();
    }

    public void copyDatabaseIfNeeded() {
        if (!databaseExists()) {
            // Opening first makes the helper create the database file and its directory, so
            // FileOutputStream has a folder to write into; the copy then overwrites that file.
            getReadableDatabase(dbPassword);
            try {
                copyDatabaseFromAssets();
            } catch (IOException ex) {
                // A failed copy becomes an Error rather than a checked exception, so the caller
                // does not have to handle it.
                throw new Error("Error copying database");
            }
            // Closes the handle opened above before callers open the copied file.
            close();
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
