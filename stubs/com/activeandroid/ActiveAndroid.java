// Stands in for ActiveAndroid's com.activeandroid.ActiveAndroid (not served here): opens the SQLite database named by
// the manifest meta-data (AA_DB_NAME, AA_DB_VERSION, AA_MODELS) and creates the tables the models declare.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Only the classes named in AA_MODELS get tables up front. When AA_MODELS is absent, ActiveAndroid
 * scans the app's classes for models, while this stub adds a table only when getDatabase meets a
 * model that the code has already used.
 */
public final class ActiveAndroid {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens the database of this application; calling it again with the same application does nothing. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == sContext) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sCreatedTables.clear();
        sContext = app;
        Bundle meta = null;
        try {
            meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ActiveAndroid", "no application info", e);
        }
        if (meta == null) {
            meta = new Bundle();
        }
        String models = meta.getString("AA_MODELS");
        if (models != null) {
            for (String name : models.split(",")) {
                if (name.trim().isEmpty()) {
                    continue;
                }
                try {
                    TableInfo.of(Class.forName(name.trim(), false, app.getClassLoader()).asSubclass(Model.class));
                } catch (ClassNotFoundException | ClassCastException e) {
                    Log.e("ActiveAndroid", "AA_MODELS names no model class: " + name, e);
                }
            }
        }
        String dbName = meta.getString("AA_DB_NAME", "Application.db");
        sHelper = new SQLiteOpenHelper(app, dbName, null, meta.getInt("AA_DB_VERSION", 1)) {
            // The tables are created in getDatabase, for the models of AA_MODELS and each model the code uses.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Upgrades do nothing here, unlike ActiveAndroid, which runs the SQL scripts in the
            // assets migrations folder when the database version changes.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The open database, with a table for every model known so far. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        for (TableInfo info : TableInfo.all()) {
            if (sCreatedTables.add(info.getTableName())) {
                db.execSQL(info.getCreateSql());
            }
        }
        return db;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
