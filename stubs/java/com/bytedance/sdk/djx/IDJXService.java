// Stand-in for the DJX short-drama SDK (vendor repo only): its content service, the members the
// app calls. The SDK asks ByteDance's server; DJXContentService answers from a shipped catalog.
// Pages start at 1.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import java.util.List;
import java.util.Map;

public interface IDJXService {
    void requestDramaCategoryList(IDJXCallback<List<String>> callback);

    /** All dramas, newest first (oldestFirst turns the order round). */
    void requestAllDrama(int page, int count, boolean oldestFirst, IDJXCallback<List<DJXDrama>> callback);

    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    /** order 1: newest first; otherwise catalog order. */
    void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback);

    void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback);

    /** Fuzzy: the title contains the query; exact: the title is the query. */
    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback);

    /** Most recently watched first; index is the episode reached. */
    void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    /** Most recently added first. */
    void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback);

    void favorDrama(long id, boolean favor, IDJXCallback<Object> callback);

    String getSignString(String secureKey, String nonce, long timestamp, Map<String, String> params);

    void login(String sign, IDJXCallback<DJXUser> callback);

    boolean isLogin();

    void logout(IDJXCallback<DJXUser> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
