// Stands in for ActiveAndroid's com.activeandroid.Model (not served here), in the form this app's code uses: the id
// is read with getAAId(), subclasses reach mId and override save()/delete(), and a model keeps its id through
// Java serialization (e.g. as an Intent extra).
package com.activeandroid;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.Serializable;
import java.util.List;

public abstract class Model implements Serializable {
    private static final long serialVersionUID = 1L;

    protected Long mId = null;

    public Model() {
    }

    public Long getAAId() {
        return mId;
    }

    /** Inserts the row (a failed insert gives the id -1) or updates the row with this id; returns the id. */
    public Long save() {
        // No content change is notified here, while ActiveAndroid's save notifies its content
        // provider's uri for the table.
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<String> columns = info.getColumns();
        StringBuilder sql = new StringBuilder();
        if (mId == null) {
            StringBuilder values = new StringBuilder();
            sql.append("INSERT INTO ").append(TableInfo.quote(info.getTableName())).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(TableInfo.quote(columns.get(i)));
                values.append(i == 0 ? "?" : ", ?");
            }
            sql.append(") VALUES (").append(values).append(')');
        } else {
            sql.append("UPDATE ").append(TableInfo.quote(info.getTableName())).append(" SET ");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(TableInfo.quote(columns.get(i))).append(" = ?");
            }
            sql.append(" WHERE ").append(TableInfo.quote(info.getIdName())).append(" = ?");
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < columns.size(); i++) {
                TableInfo.bind(statement, i + 1, info.getValue(this, i));
            }
            if (mId == null) {
                long id;
                try {
                    id = statement.executeInsert();
                } catch (SQLException e) {
                    Log.e("ActiveAndroid", "insert into " + info.getTableName() + " failed", e);
                    id = -1;
                }
                mId = id;
            } else {
                statement.bindLong(columns.size() + 1, mId);
                statement.executeUpdateDelete();
            }
        } finally {
            statement.close();
        }
        return mId;
    }

    public void delete() {
        TableInfo info = TableInfo.of(getClass());
        // This delete neither notifies a content change nor drops the model from a cache, both of
        // which ActiveAndroid's delete does.
        ActiveAndroid.getDatabase().delete(TableInfo.quote(info.getTableName()),
                TableInfo.quote(info.getIdName()) + " = ?", new String[]{String.valueOf(mId)});
    }
}
