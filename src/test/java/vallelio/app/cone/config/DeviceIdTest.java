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
        long deadline = System.currentTimeMillis() + 10_000;
        while (DeviceIdUtils.INSTANCE.getCachedDeviceId().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        String id = DeviceIdUtils.INSTANCE.getCachedDeviceId();
        assertFalse(id.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(id, DeviceIdUtils.INSTANCE.getDeviceIdSource().getValue());
    }
}
