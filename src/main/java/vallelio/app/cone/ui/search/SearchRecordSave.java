package vallelio.app.cone.ui.search;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.bytedance.sdk.commonsdk.biz.proguard.ha.b;
import com.bytedance.sdk.commonsdk.biz.proguard.ll.l;
import com.bytedance.sdk.commonsdk.biz.proguard.ll.m;

/**
 * @Description: 搜索记录
 */
@Keep
public interface SearchRecordSave {
    /**
     * Both this getter and getRecordsLiveData carry the key "records". The value may be null.
     */
    @m
    @b("records")
    String getRecords();

    void setRecords(@m String value);

    @b("records")
    @l
    LiveData<String> getRecordsLiveData();
}
