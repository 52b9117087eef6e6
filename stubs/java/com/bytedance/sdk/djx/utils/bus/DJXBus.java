// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): in-process event bus.
package com.bytedance.sdk.djx.utils.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DJXBus {
    private static final DJXBus INSTANCE = new DJXBus();
    private final List<IBusListener> listeners = new CopyOnWriteArrayList<>();

    public static DJXBus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener l) {
        listeners.add(l);
    }

    public void removeListener(IBusListener l) {
        listeners.remove(l);
    }

    public void sendEvent(BusEvent e) {
        for (IBusListener l : listeners) l.onBusEvent(e);
    }
}
