/*
 * Empty marker posted when pray times fail, come back empty or time out.
 */
package app.location.event;

public final class PrayTimeFailedEvent {
}
