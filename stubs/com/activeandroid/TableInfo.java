// Stands in for ActiveAndroid's com.activeandroid.TableInfo (not served here): a model's table, id and columns
// (the @Column fields of the class and its superclasses), and the conversions between fields and SQLite values.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    private static final Map<Class<? extends Model>, TableInfo> INFOS = new LinkedHashMap<>();

    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    private final List<Field> mFields = new ArrayList<>();
    private final List<String> mColumns = new ArrayList<>();
    private final String mCreateSql;

    private TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : type.getSimpleName();
        mIdName = table != null ? table.id() : "Id";
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + quote(mTableName) + " ("
                + quote(mIdName) + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                field.setAccessible(true);
                String name = column.name().isEmpty() ? field.getName() : column.name();
                mFields.add(field);
                mColumns.add(name);
                sql.append(", ").append(quote(name)).append(' ').append(sqlType(field.getType()));
                if (column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
        }
        mCreateSql = sql.append(')').toString();
    }

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    public static synchronized List<TableInfo> all() {
        return new ArrayList<>(INFOS.values());
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    String getCreateSql() {
        return mCreateSql;
    }

    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("no SQLite column type for " + type.getName());
    }

    /** A field or argument value as SQLite stores it: Long, Double, String or null. */
    public static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Model) {
            return ((Model) value).getAAId();
        }
        return value == null ? null : value.toString();
    }

    /** Runs an UPDATE or DELETE with its arguments bound as parameters. */
    public static void execute(String sql, List<Object> arguments) {
        SQLiteStatement statement = ActiveAndroid.getDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < arguments.size(); i++) {
                bind(statement, i + 1, arguments.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public static void bind(SQLiteProgram program, int index, Object value) {
        Object sql = toSql(value);
        if (sql == null) {
            program.bindNull(index);
        } else if (sql instanceof Long) {
            program.bindLong(index, (Long) sql);
        } else if (sql instanceof Double) {
            program.bindDouble(index, (Double) sql);
        } else {
            program.bindString(index, (String) sql);
        }
    }

    List<String> getColumns() {
        return mColumns;
    }

    Object getValue(Model model, int column) {
        try {
            return mFields.get(column).get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new model filled from the current row of the cursor. */
    public <T extends Model> T load(Cursor cursor) {
        try {
            // Each row builds a new object here, while ActiveAndroid first looks in its entity
            // cache and reuses the instance already loaded for the same table and id.
            Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            int idIndex = cursor.getColumnIndex(mIdName);
            model.mId = idIndex < 0 || cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
            for (int i = 0; i < mFields.size(); i++) {
                int index = cursor.getColumnIndex(mColumns.get(i));
                if (index >= 0) {
                    setField(model, mFields.get(i), cursor, index);
                }
            }
            @SuppressWarnings("unchecked") T result = (T) model;
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + mType.getName() + " from a row", e);
        }
    }

    private static void setField(Model model, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else {
            @SuppressWarnings("unchecked") Class<? extends Model> related = (Class<? extends Model>) type;
            field.set(model, new Select().from(related)
                    .where(quote(of(related).getIdName()) + " = ?", cursor.getLong(index)).executeSingle());
        }
    }
}
