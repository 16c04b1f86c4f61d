/*
 * Reads stored prayer times through ActiveAndroid queries over PrayTimeEntity rows, filtered by
 * cDate and sorted by cValue. A static Queries instance holds the lookups. findPrayTime takes the
 * first of a day's times that TimeUtil does not consider passed, or failing that the earliest time
 * of tomorrow. getTodayTimes returns all of today's rows as a sorted set.
 */
package com.my.ie.muslim.solat.praytime;

import com.activeandroid.query.Select;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import app.util.TimeUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class PrayTimeRepository {
	/**
	 * Built through the marker constructor, since the no-argument constructor is private.
	 */
	public static final Queries queries = new Queries(null);

	public static final class Queries {
		private Queries() {}

		public Queries(DefaultConstructorMarker marker) {
			this();
		}

		// With returnFirst the first time of the day is returned, otherwise the first one
		// not yet passed, falling back to the first time of the next day.
		private final PrayTimeEntity findPrayTime(String dateKey, boolean returnFirst,
		                                          boolean compareAsInclusive) {
			// Ascending cValue order puts the earliest time at index 0 and keeps the filtered list
			// in time order.
			List<PrayTimeEntity> dayTimes =
					new Select().from(PrayTimeEntity.class).where("cDate = ?", dateKey).orderBy("cValue ASC").execute();
			// A null or empty day yields null, which also happens when tomorrow has no rows.
			if (dayTimes != null && dayTimes.size() != 0) {
				if (returnFirst) {
					return dayTimes.get(0);
				}
				ArrayList<PrayTimeEntity> entityArr = new ArrayList<>();
				Iterator<PrayTimeEntity> iterator = dayTimes.iterator();
				PrayTimeEntity obj;
				while (iterator.hasNext()) {
					obj = iterator.next();
					// The current time is read again for each row, and compareAsInclusive is
					// passed through to TimeUtil.isAfterOrSame unchanged.
					if (TimeUtil.isAfterOrSame(obj.value, TimeUtil.getCurrentTime(), compareAsInclusive)) {
						entityArr.add(obj);
					}
				}
				Iterator<PrayTimeEntity> upcoming = entityArr.iterator();
				if (upcoming.hasNext()) {
					return upcoming.next();
				}
				String date = TimeUtil.getTomorrowDateKey();
				Intrinsics.checkExpressionValueIsNotNull(date, "TimeUtil.getTmr()");
				// The recursion runs at most one level, because returnFirst set to true returns
				// tomorrow's first row or null without filtering.
				return findPrayTime(date, true, compareAsInclusive);
			}
			return null;
		}

		public final PrayTimeEntity getCurrentPrayTime() {
			// Always uses inclusive comparison.
			return getPrayTimeOfToday(true);
		}

		public final PrayTimeEntity getPrayTimeOfToday(boolean compareAsInclusive) {
			String currentDate = TimeUtil.getDateKey();
			Intrinsics.checkExpressionValueIsNotNull(currentDate, "TimeUtil.getCurrentDate()");

			return findPrayTime(currentDate, false, compareAsInclusive);

		}

		public final TreeSet<PrayTimeEntity> getTodayTimes() {
			List<PrayTimeEntity> prayTimeEntityArr = new Select().from(PrayTimeEntity.class)
					.where("cDate = ?", TimeUtil.getDateKey()).orderBy("cValue ASC").execute();

			// The set orders rows by PrayTimeEntity's own compareTo, not by the query order, and
			// drops rows that compare as equal.
			TreeSet<PrayTimeEntity> entityArr = new TreeSet<>();
			entityArr.addAll(prayTimeEntityArr);

			return entityArr;
		}
	}
}
