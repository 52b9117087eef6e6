/*
 * Declares two int getter/setter pairs; DefaultInt gives the getters fallback values of 20 and 10.
 */
package vallelio.app.cone.csj;

import androidx.annotation.Keep;

import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultInt;

@Keep
public interface DJConfig {

    @DefaultInt(20)
    int getFreeSet();

    void setFreeSet(int freeSet);

    @DefaultInt(10)
    int getLockSet();

    void setLockSet(int lockSet);
}
