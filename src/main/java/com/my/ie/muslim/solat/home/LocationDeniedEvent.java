/*
 * Holds no fields, so its type alone carries meaning when an instance is passed.
 */
package com.my.ie.muslim.solat.home;

public final class LocationDeniedEvent {
}
