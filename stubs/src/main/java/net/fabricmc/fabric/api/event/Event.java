// Stand-in for Fabric API's event: mods register listeners, the game calls them all through the
// invoker (host side).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {

    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** @param invokerFactory builds one listener that calls every listener in the list given */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Host side: calls every registered listener. */
    public T invoker() {
        return invoker;
    }

    /** Host side: a new game start forgets the listeners of the last one. */
    public void clear() {
        listeners.clear();
    }
}
