/*
 * Declares a stored search-record string under the key "records", read directly, written through
 * setRecords, or observed as LiveData.
 */
package vallelio.app.cone.ui.search;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Key;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 搜索记录
 */
@Keep
public interface SearchRecordSave {
    @Nullable
    @Key("records")
    String getRecords();

    void setRecords(@Nullable String value);

    @Key("records")
    @NotNull
    LiveData<String> getRecordsLiveData();
}
