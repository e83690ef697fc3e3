package app.events;

/**
 * Receives the events of type T that it was subscribed for through EventBus.
 */
public interface Subscriber<T> {
}
