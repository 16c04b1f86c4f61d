/*
 * Checks how PrayTimeRepository.getCurrentPrayTime chooses the next prayer from stored rows. When
 * every time for today has passed, it returns tomorrow's earliest time. Once a later time exists
 * today, it returns that instead.
 */
package com.my.ie.muslim.solat.praytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import app.util.TimeUtil;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayTimeRepositoryTest {

    private static PrayTimeEntity next() {
        return PrayTimeRepository.queries.getCurrentPrayTime();
    }

    @Test
    public void whenTodaysTimesHavePassedTheNextIsTomorrowsFirst() {
        // At exactly midnight the "00:00" row would not have passed yet, so the test is skipped.
        assumeFalse("00:00".equals(TimeUtil.getCurrentTime()));
        String today = TimeUtil.getDateKey();
        String tomorrow = TimeUtil.getTomorrowDateKey();
        new PrayTimeEntity(today, "subuh", "00:00").save();
        new PrayTimeEntity(tomorrow, "subuh", "05:50").save();
        // Imsak at 05:40 is saved after subuh at 05:50, yet it is expected first: the choice goes
        // by time, not by insertion order.
        new PrayTimeEntity(tomorrow, "imsak", "05:40").save();
        assertEquals(tomorrow + "imsak", next().date + next().key);
        // A time still ahead today wins over every time stored for tomorrow.
        new PrayTimeEntity(today, "isyak", "23:59").save();
        assertEquals(today + "isyak", next().date + next().key);
    }
}
