/*
 * Checks that starting the app works out a device id in the background and publishes it both as
 * DeviceIdUtils's cached id and through its device id source. Polling is needed because the work
 * runs off the main thread while its publication goes through the main looper.
 */
package vallelio.app.cone.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceIdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void appStartWorksOutTheDeviceIdInTheBackground() throws InterruptedException {
        // The id of an App started by an earlier test in this JVM may still be there: wait until this start's
        // id has reached both the cache and the published value.
        long deadline = System.currentTimeMillis() + 10_000;
        String id;
        do {
            // Each pass sleeps 20 ms of real time for the background work, then runs queued
            // main-looper tasks so a posted value lands; the loop ends once the cache is non-empty
            // and matches the source, or after 10 s.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            id = DeviceIdUtils.INSTANCE.getCachedDeviceId();
        } while ((id.isEmpty() || !id.equals(DeviceIdUtils.INSTANCE.getDeviceIdSource().getValue())) && System.currentTimeMillis() < deadline);
        // Asserted after the loop, so a timeout fails here instead of looping on.
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIdUtils.INSTANCE.getDeviceIdSource().getValue());
    }
}
