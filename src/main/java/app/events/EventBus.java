/*
 * Declares a bus where subscribers register for events of a given class.
 */
package app.events;

public interface EventBus {
    <T> void subscribe(Class<T> aclass, Subscriber<? super T> subscriber);
}
