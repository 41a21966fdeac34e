/*
 * Opens a prebuilt SQLite database that ships in the app's assets, copying it into place first if
 * it cannot be opened. The constructor stores the path and name in static fields and calls
 * getDatabase, which runs copyDatabase and then keeps one read-write connection in database until
 * close. onCreate and onUpgrade are empty, so the schema and rows come only from the asset file.
 */
package com.velsavel.status.free;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StatusDatabase extends SQLiteOpenHelper {

    final static private int DATABASE_VERSION = 1;
    /**
     * Static, so all instances share one path and name, and the latest constructor call sets what
     * databaseExists and copyDatabase use.
     */
    public static String databasePath;
    public static String databaseName;
    public final Context context;

    public SQLiteDatabase database;

    public StatusDatabase(Context context, String databaseName) {

        super(context, databaseName, null, DATABASE_VERSION);
        this.context = context;

        StatusDatabase.databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
        StatusDatabase.databaseName = databaseName;

        // Opens the database at once, copying it if needed, so later getDatabase calls return the
        // cached connection.
        getDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Probes by opening the file read-only. An SQLException leaves the handle null and gives
     * false; a handle that did open is closed before true is returned.
     */
    private static boolean databaseExists() {
        SQLiteDatabase tmpDatabase = null;
        try {
            String databaseFullName = databasePath + databaseName;
            tmpDatabase = SQLiteDatabase.openDatabase(databaseFullName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException ignored) {
        }

        if (tmpDatabase != null) {
            tmpDatabase.close();
        }

        return tmpDatabase != null;
    }

    // Copies the bundled database out of the assets when it cannot be opened.
    private void copyDatabase() {
        if (!databaseExists()) {
            // Lets SQLiteOpenHelper create the database file and its folder before the asset bytes
            // are written over it.
            this.getReadableDatabase();

            try {
                InputStream databaseInputStream = this.context.getAssets().open(databaseName);

                String outputFileName = databasePath + databaseName;
                OutputStream databaseOutputStream = new FileOutputStream(outputFileName);

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];

                int length;
                while ((length = databaseInputStream.read(buffer)) > 0) {
                    databaseOutputStream.write(buffer, 0, length);
                }

                databaseOutputStream.close();
                databaseInputStream.close();


            } catch (IOException e) {
                // An IOException is rethrown as an Error, which catch blocks for Exception do not
                // intercept.
                throw new Error("Error copying database!");
            }
        }
    }

    public SQLiteDatabase getDatabase() {
        String databaseFullName = databasePath + databaseName;
        // Opened once per instance; after that, every call returns the same connection.
        if (database == null) {
            copyDatabase();
            this.database = SQLiteDatabase.openDatabase(databaseFullName, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return this.database;
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

}
