/*
 * Single-method callback run to signal an event, taking and returning nothing.
 */
package app.listener;

public interface EventListener {
    public void event();
}
