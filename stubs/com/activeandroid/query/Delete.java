// Stands in for ActiveAndroid's com.activeandroid.query.Delete (not served here): starts a DELETE of model rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, "DELETE");
    }
}
