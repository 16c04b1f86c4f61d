/*
 * Declares four callbacks for a load: start, failure, finish, and an update passing two int values
 * with a PrayTimeEntity.
 */
package com.my.ie.muslim.solat.home;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

public interface PrayTimeCallback {

    void onLoadStarted();

    void onLoadFailed();

    void onPrayTimeUpdated(int soundIcon, int prayerIcon, PrayTimeEntity entity);

    void onLoadFinished();

}
