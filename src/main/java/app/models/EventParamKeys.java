/*
 * Declares an empty final class with no fields or methods.
 */
package app.models;

public final class EventParamKeys {
}
