/*
 * Declares a final Dispatcher.Callback implementation that adds no members of its own.
 */
package app.listeners;

import app.Dispatcher;

public final class NoOpListener implements Dispatcher.Callback {
}
