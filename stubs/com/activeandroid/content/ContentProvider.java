// Stands in for ActiveAndroid's com.activeandroid.content.ContentProvider (not served here): exposes the model tables
// as content://<authority>/<table>[/<id>].
package com.activeandroid.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.TableInfo;

import java.util.List;

public class ContentProvider extends android.content.ContentProvider {

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getContext());
        return true;
    }

    /** The model table the first path segment names (case-insensitive). */
    private static TableInfo table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty()) {
            ActiveAndroid.getDatabase();
            for (TableInfo info : TableInfo.all()) {
                if (info.getTableName().equalsIgnoreCase(segments.get(0))) {
                    return info;
                }
            }
        }
        throw new IllegalArgumentException("no model table for " + uri);
    }

    /** The selection, narrowed to the row id when the uri has one. */
    private static String selection(Uri uri, TableInfo info, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = TableInfo.quote(info.getIdName()) + " = " + ContentUris.parseId(uri);
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public String getType(Uri uri) {
        TableInfo info = table(uri);
        return (uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/")
                + "vnd." + uri.getAuthority() + "." + info.getTableName();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        TableInfo info = table(uri);
        Cursor cursor = ActiveAndroid.getDatabase().query(TableInfo.quote(info.getTableName()), projection,
                selection(uri, info, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ActiveAndroid.getDatabase().insert(TableInfo.quote(table(uri).getTableName()), null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TableInfo info = table(uri);
        int count = ActiveAndroid.getDatabase().update(TableInfo.quote(info.getTableName()), values,
                selection(uri, info, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        TableInfo info = table(uri);
        int count = ActiveAndroid.getDatabase().delete(TableInfo.quote(info.getTableName()),
                selection(uri, info, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
