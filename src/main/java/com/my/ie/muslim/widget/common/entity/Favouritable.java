/*
 * ActiveAndroid model base that adds three stored columns: tick, favourite and note. Equality and
 * hashing are based on the row id mId, so two instances of the same class loaded for the same row
 * compare equal.
 */
package com.my.ie.muslim.widget.common.entity;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

public abstract class Favouritable extends Model {

    @Column(name = "tick")
    public boolean tick = false;

    @Column(name = "favourite")
    public boolean favourite = false;

    @Column(name = "note")
    public String note = "";

    public Favouritable() {
    }

    @Override
    public boolean equals(Object obj) {
        String message;
        // The same object, or a copy of the same stored row: one table, one id.
        boolean equal = obj == this;
        if (obj != null) {
            if (obj instanceof Favouritable) {
                // Without an id, only the identity check counts, so an unsaved instance equals
                // nothing but itself.
                if (mId != null) {
                    Log.d("Favourite", mId + ", " + ((Favouritable) obj).mId);
                    equal = equal || obj.getClass() == getClass() && mId.equals(((Favouritable) obj).mId);
                    message = "equals: " + equal;
                } else message = "mId is null";
            } else message = "obj is not favouritable";
        } else message = "obj is null";
        Log.d("Favourite", message);
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = -1;
        try {
            // mId + "" turns a null id into the text "null", which fails to parse and leaves the
            // hash at -1. An id beyond int range also leaves -1, while id 42 hashes to 42.
            hash = Integer.parseInt(mId + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return hash;
    }
}
