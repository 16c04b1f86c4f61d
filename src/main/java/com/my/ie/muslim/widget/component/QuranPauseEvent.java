package com.my.ie.muslim.widget.component;

/**
 * Posted on EventBus when a verse row pauses playback. Final with no members; it declares no
 * constructor, so the default one stays public.
 */
public final class QuranPauseEvent {
}
