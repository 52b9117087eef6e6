/*
 * Dispatches posted objects to registered listeners by matching each event against the type
 * argument that a listener's class declares for EventListener.
 */
package com.bytedance.sdk.djx.proguard2.event;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reader client's event bus: a posted event goes to the listeners registered for its type (the type
 * argument of their EventListener), in registration order.
 */
public class ReaderEventBus {
    /**
     * Copy-on-write, so registering or unregistering during post() does not affect the dispatch
     * already running.
     */
    private final List<EventListener<Object>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public void register(EventListener<?> listener) {
        listeners.add((EventListener<Object>) listener);
    }

    public void unregister(EventListener<?> listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        for (EventListener<Object> l : listeners) {
            if (eventType(l).isInstance(event)) l.onEvent(event);
        }
    }

    /**
     * Only the listener class's own directly declared interfaces are checked; a lambda, a subclass
     * of an implementing class, or a type-variable argument yields Object, so that listener gets
     * every event.
     */
    private static Class<?> eventType(EventListener<?> l) {
        for (Type t : l.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == EventListener.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
            }
        }
        return Object.class;
    }
}
