/*
 * Carries today's pray time entities after a successful response has been stored.
 */
package app.location.event;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import java.util.TreeSet;

public class PrayTimesEvent {
    public TreeSet<PrayTimeEntity> prayTimes;

    public PrayTimesEvent(TreeSet<PrayTimeEntity> prayTimes) {
        this.prayTimes = prayTimes;
    }
}
