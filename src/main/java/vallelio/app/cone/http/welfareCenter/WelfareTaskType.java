/*
 * Lists the welfare-center task kinds, each pairing a numeric value, the TaskData subclass for
 * that task and a short label, exposed through the JsonDynamicEnum getters. The values run 0 to 5
 * in declaration order, so SIGN is 0 and maps to SignTaskData.class.
 */
package vallelio.app.cone.http.welfareCenter;

import androidx.annotation.Keep;

import com.bytedance.sdk.commonsdk.biz.proguard.platform.JsonDynamicEnum;
import org.jetbrains.annotations.NotNull;

@Keep
public enum WelfareTaskType implements JsonDynamicEnum<TaskData> {
    SIGN(0, SignTaskData.class, "签到"),
    WATCH(1, WatchTaskData.class, "看剧"),
    SHARE_WATCH(2, ShareWatchTaskData.class, "分享短剧"),
    DOWNLOAD(3, DownloadTaskData.class, "下载"),
    ADVERTISEMENT(4, AdTaskData.class, "看广告"),
    SHARE_APP(5, ShareAppTaskData.class, "分享APP"),
    ;

    /**
     * Built once from values(), so getEntries hands out the same list on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;
    @NotNull
    private final Class<? extends TaskData> theClass;
    @NotNull
    private final String desc;

    /**
     * The class given here is what getTheClass returns for that constant; a new task kind needs
     * its own TaskData subclass.
     */
    WelfareTaskType(int value, Class<? extends TaskData> theClass, String desc) {
        this.value = value;
        this.theClass = theClass;
        this.desc = desc;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<WelfareTaskType> getEntries() {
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
    public Class<? extends TaskData> getTheClass() {
        return theClass;
    }
}
