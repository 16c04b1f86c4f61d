package com.my.ie.muslim.widget.component;

import app.util.TimeUtil;

import com.my.ie.muslim.widget.quran.entity.QuranItem;

import f.z.d.Intrinsics;

/**
 * Snapshot posted on each tracking tick. Position and duration are MediaPlayer values in
 * milliseconds.
 */
public final class PlaybackProgress {
  private final int position;
  private final int duration;

  /**
   * quran is passed only to Intrinsics.b and is not kept.
   */
  public PlaybackProgress(QuranItem quran, int position, int duration) {
    super();
    Intrinsics.b(quran, "quran");
    this.position = position;
    this.duration = duration;
  }

  public final String getPositionText() {
    return formatTime(getPosition());
  }

  public final String formatTime(int ms) {
    String format = TimeUtil.format(ms);
    Intrinsics.a(format, "TimeUtil.format(ms)");
    return format;
  }

  public final int getPosition() {
    return position;
  }

  public final String getDurationText() {
    return formatTime(getDuration());
  }

  public final int getDuration() {
    return duration;
  }

}
