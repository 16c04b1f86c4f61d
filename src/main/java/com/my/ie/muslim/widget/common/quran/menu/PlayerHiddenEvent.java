/*
 * Empty EventBus marker posted when QuranPlayerBehavior pushes the player down by its full height.
 */
package com.my.ie.muslim.widget.common.quran.menu;

public class PlayerHiddenEvent {
}
