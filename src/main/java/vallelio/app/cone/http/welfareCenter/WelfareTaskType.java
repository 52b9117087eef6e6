package vallelio.app.cone.http.welfareCenter;

import androidx.annotation.Keep;

import com.bytedance.sdk.commonsdk.biz.proguard.platform.f;
import org.jetbrains.annotations.NotNull;
import com.bytedance.sdk.commonsdk.biz.proguard.s2.d;
import com.bytedance.sdk.commonsdk.biz.proguard.t2.a_2;
import com.bytedance.sdk.commonsdk.biz.proguard.t2.b;
import com.bytedance.sdk.commonsdk.biz.proguard.t2.c;
import com.bytedance.sdk.commonsdk.biz.proguard.t2.e;

@Keep
public enum WelfareTaskType implements f<d> {
    /**
     * Each numeric value is stored explicitly, so getValue() keeps 0–5 even if the constants are
     * reordered, which ordinal() would not.
     */
    SIGN(0, com.bytedance.sdk.commonsdk.biz.proguard.t2.f.class, "签到"),
    WATCH(1, c.class, "看剧"),
    SHARE_WATCH(2, e.class, "分享短剧"),
    DOWNLOAD(3, b.class, "下载"),
    ADVERTISEMENT(4, a_2.class, "看广告"),
    SHARE_APP(5, com.bytedance.sdk.commonsdk.biz.proguard.t2.d.class, "分享APP"),
    ;

    /**
     * This is built once from values() when the enum initializes. getEntries() returns this same
     * instance on every call.
     */
    private static final com.bytedance.sdk.commonsdk.biz.proguard.vi.a_2 $ENTRIES = com.bytedance.sdk.commonsdk.biz.proguard.vi.c.c(values());
    private final int value;
    @NotNull
    private final Class<? extends d> theClass;
    @NotNull
    private final String desc;

    WelfareTaskType(int value, Class<? extends d> theClass, String desc) {
        this.value = value;
        this.theClass = theClass;
        this.desc = desc;
    }

    @NotNull
    public static com.bytedance.sdk.commonsdk.biz.proguard.vi.a_2<WelfareTaskType> getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getValue() {
        return value;
    }

    @NotNull
    @Override
    public String getDesc() {
        return desc;
    }

    @NotNull
    @Override
    public Class<? extends d> getTheClass() {
        return theClass;
    }
}
