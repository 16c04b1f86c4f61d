/*
 * Holds a playback position and duration in milliseconds, which QuranPlayer's tracking loop posts
 * through EventBus on each tick, and formats either value as minutes and seconds via TimeUtil.
 */
package com.my.ie.muslim.widget.component;

import app.util.TimeUtil;

import com.my.ie.muslim.widget.quran.entity.QuranItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackProgress {
  private final int position;
  private final int duration;

  /**
   * quran is passed only to the null check and is not kept.
   */
  public PlaybackProgress(QuranItem quran, int position, int duration) {
    super();
    Intrinsics.checkParameterIsNotNull(quran, "quran");
    this.position = position;
    this.duration = duration;
  }

  public final String getPositionText() {
    return formatTime(getPosition());
  }

  public final String formatTime(int ms) {
    String format = TimeUtil.formatMinutesSeconds(ms);
    // Fails when the formatter returns null, so callers get a non-null string.
    Intrinsics.checkExpressionValueIsNotNull(format, "TimeUtil.formatMinutesSeconds(ms)");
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
