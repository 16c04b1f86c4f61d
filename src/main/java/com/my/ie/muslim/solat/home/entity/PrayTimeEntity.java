/*
 * Stores one date-and-key string entry as an ActiveAndroid row that can also travel as a Parcel or
 * as Serializable. Entries count as equal by date plus key and sort by value. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.my.ie.muslim.solat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "prayTime")
public class PrayTimeEntity extends Model implements Comparable<PrayTimeEntity>, Serializable, Parcelable {

    @Column(name = "cDate")
    public String date;

    @Column(name = "cKey")
    public String key;

    @Column(name = "cValue")
    public String value;

    @Column(name = "cSound")
    @Deprecated
    public boolean isSoundOn = true;

    public PrayTimeEntity() {

    }

    /**
     * Reads in the exact order writeToParcel writes: id, date, key, value, then the flag byte.
     */
    protected PrayTimeEntity(Parcel in) {
        mId = in.readLong();
        date = in.readString();
        key = in.readString();
        value = in.readString();
        isSoundOn = in.readByte() != 0;
    }

    public static final Creator<PrayTimeEntity> CREATOR = new Creator<PrayTimeEntity>() {
        @Override
        public PrayTimeEntity createFromParcel(Parcel in) {
            return new PrayTimeEntity(in);
        }

        @Override
        public PrayTimeEntity[] newArray(int size) {
            return new PrayTimeEntity[size];
        }
    };

    public PrayTimeEntity(String date, String key, String value) {
        // Nulls become empty strings here, while the no-arg constructor leaves all three as null.
        this.date = date == null ? "" : date;
        this.key = key == null ? "" : key;
        this.value = value == null ? "" : value;
    }

    @Override
    public int compareTo(PrayTimeEntity another) {
        // Uses lexicographic string order, so "10" sorts before "9".
        return value.compareTo(another.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof PrayTimeEntity) {
            PrayTimeEntity other = (PrayTimeEntity) obj;
            // Only date and key take part, joined into one string; value and isSoundOn are
            // ignored.
            return (date + key).equals(other.date + other.key);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Built from the same date+key string as equals, so equal entities hash alike.
        return (date + key).hashCode();
    }

    @Override
    public Long save() {
        return super.save();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(date);
        dest.writeString(key);
        dest.writeString(value);
        // The boolean is written as one byte, 1 for true, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isSoundOn ? 1 : 0));
    }
}
