/*
 * Implemented by screens that can rerun their load and report whether they have any content.
 */
package app.ui.loadfailure;

public interface Reloader {

    void reload();

    boolean isEmpty();

}
