/*
 * Declares only the empty Callback marker type and holds no dispatch logic of its own.
 */
package app;

/**
 * Hands work to registered callbacks. Callback declares no methods: listeners such as
 * NoOpListener implement it as a marker.
 */
public class Dispatcher {

    public interface Callback {
    }
}
