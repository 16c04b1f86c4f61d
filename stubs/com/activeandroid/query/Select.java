// Stands in for ActiveAndroid's com.activeandroid.query.Select (not served here): starts a SELECT of whole model rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private boolean mAll;

    public Select() {
    }

    public Select all() {
        mAll = true;
        return this;
    }

    /**
     * ActiveAndroid's Select also takes column names and has distinct().
     */
    public From from(Class<? extends Model> table) {
        return new From(table, mAll ? "SELECT ALL *" : "SELECT *");
    }
}
