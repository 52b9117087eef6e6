// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): bus listener.
package com.bytedance.sdk.djx.utils.bus;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
