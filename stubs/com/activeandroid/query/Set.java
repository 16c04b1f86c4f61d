// Stands in for ActiveAndroid's com.activeandroid.query.Set (not served here): the SET/WHERE part of an Update; runs
// it with all arguments bound as parameters.
package com.activeandroid.query;


import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {
    private final TableInfo mTable;
    private final String mSet;
    private String mWhere;
    private final List<Object> mArguments = new ArrayList<>();

    Set(Class<? extends Model> table, String set, Object... args) {
        mTable = TableInfo.of(table);
        mSet = set;
        mArguments.addAll(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        mWhere = mWhere == null ? where : "(" + mWhere + ") AND (" + where + ")";
        mArguments.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        String sql = "UPDATE " + TableInfo.quote(mTable.getTableName()) + " SET " + mSet
                + (mWhere != null ? " WHERE " + mWhere : "");
        TableInfo.execute(sql, mArguments);
    }
}
