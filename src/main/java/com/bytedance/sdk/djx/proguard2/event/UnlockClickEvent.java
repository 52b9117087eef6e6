/*
 * Marks a tap on the reader's unlock button; send() posts this instance to the shared DJXBus
 * instance.
 */
package com.bytedance.sdk.djx.proguard2.event;

import com.bytedance.sdk.djx.utils.bus.BusEvent;
import com.bytedance.sdk.djx.utils.bus.DJXBus;

/**
 * The reader's unlock button was tapped; sent on the SDK's bus for the reader screen.
 */
public class UnlockClickEvent extends BusEvent {
    public void send() {
        DJXBus.getInstance().sendEvent(this);
    }
}
