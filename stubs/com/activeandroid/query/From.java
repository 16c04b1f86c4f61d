// Stands in for ActiveAndroid's com.activeandroid.query.From (not served here): the FROM/WHERE/ORDER BY part of a
// Select or Delete; runs it with the where arguments bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {
    private final TableInfo mTable;
    private final String mVerb;
    private String mWhere;
    private String mOrderBy;
    private final List<Object> mArguments = new ArrayList<>();

    From(Class<? extends Model> table, String verb) {
        mTable = TableInfo.of(table);
        mVerb = verb;
    }

    /** A second where clause is joined to the first with AND. */
    public From where(String clause, Object... args) {
        mWhere = mWhere == null ? clause : "(" + mWhere + ") AND (" + clause + ")";
        mArguments.addAll(Arrays.asList(args));
        return this;
    }

    /**
     * Limit, offset, join and groupBy are absent here, though ActiveAndroid's From has them.
     */
    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    private String toSql(String limit) {
        StringBuilder sql = new StringBuilder(mVerb).append(" FROM ").append(TableInfo.quote(mTable.getTableName()));
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mOrderBy != null && !mVerb.equals("DELETE")) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (limit != null && !mVerb.equals("DELETE")) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    private String[] stringArguments() {
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = TableInfo.toSql(mArguments.get(i));
            args[i] = value == null ? null : value.toString();
        }
        return args;
    }

    private <T extends Model> List<T> run(String limit) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (mVerb.equals("DELETE")) {
            TableInfo.execute(toSql(null), mArguments);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(toSql(limit), stringArguments())) {
            while (cursor.moveToNext()) {
                rows.add(mTable.<T>load(cursor));
            }
        }
        return rows;
    }

    /** The rows of a Select (never null); a Delete runs and gives null. */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    /** The first row of a Select, or null when none matches; a Delete runs and gives null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public boolean exists() {
        String sql = "SELECT EXISTS(SELECT 1 FROM " + TableInfo.quote(mTable.getTableName())
                + (mWhere != null ? " WHERE " + mWhere : "") + ")";
        try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, stringArguments())) {
            return cursor.moveToFirst() && cursor.getLong(0) != 0;
        }
    }
}
