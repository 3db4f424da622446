/*
 * Callback pair for start and stop events; both methods take no arguments.
 */
package app.listener;

public interface LifecycleListener {

    void onStart();

    void onStop();
}
