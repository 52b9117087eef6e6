// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the story service the host calls.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.model.DJXUser;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovLog;
import com.bytedance.sdk.nov.api.model.NovStory;
import java.util.List;
import java.util.Map;

public interface INovService {
    String getSignString(String url, String method, long timestamp, Map<String, String> params);

    void getStoryFavorite(int page, int pageSize, INovCallback<List<NovStory>> callback);

    void getStoryHistory(int page, int pageSize, INovCallback<List<NovStory>> callback);

    boolean isLogin();

    void login(String account, INovCallback<DJXUser> callback);

    void logout(INovCallback<DJXUser> callback);

    void requestCategoryList(INovCallback<List<NovCategory>> callback);

    void requestStoryByCategory(Integer categoryId, int page, int pageSize, int sort, INovCallback<List<NovStory>> callback);

    void requestStoryByIds(List<Integer> ids, int page, int pageSize, INovCallback<List<NovStory>> callback);

    void requestStoryFeed(int page, int pageSize, int sort, INovCallback<List<NovStory>> callback);

    void searchStory(String keyword, boolean exact, int page, int pageSize, INovCallback<List<NovStory>> callback);

    void storyFavorite(int storyId, INovCallback<Boolean> callback);

    void storyFavoriteCancel(int storyId, INovCallback<Boolean> callback);

    void uploadStoryLog(NovLog novLog);
}
