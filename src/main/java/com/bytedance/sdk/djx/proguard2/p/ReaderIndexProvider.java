/*
 * Chapter index that fetches the book's chapter list through NovChapterApi and replaces its items
 * when the fetch succeeds. The loading flag makes loadTitle skip a fetch while another one is in
 * flight. load always runs its callback, on success or failure, so PageController.reload goes on
 * to load the chapter either way.
 */
package com.bytedance.sdk.djx.proguard2.p;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.api.NovChapterApi;
import com.bytedance.sdk.djx.proguard2.cache.ReaderProgress;
import com.bytedance.sdk.djx.proguard2.page.ChapterList;
import com.bytedance.sdk.djx.proguard2.response.ChapterListResponse;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;

/**
 * The book's chapters (from the story server's chapter list, with their lock points) and the saved
 * reading position.
 */
public class ReaderIndexProvider extends ChapterList<ChapterItem> {
    private final ReaderProgress progress;
    private boolean loading;

    public ReaderIndexProvider(ReaderProgress progress) {
        this.progress = progress;
    }

    public ReaderProgress getProgress() {
        return progress;
    }

    /** Titles come with the chapter list, so a missing one reloads the list. */
    public void loadTitle(int position) {
        // Every position triggers the same whole-list fetch.
        if (!loading) load(null);
    }

    public void load(@Nullable final Runnable done) {
        // load does not check this flag itself, so a direct call starts a fetch even while one is
        // already running.
        loading = true;
        // The book id is read from callback's book info provider at the time of the call.
        NovChapterApi.INSTANCE.fetchChapterList(callback.getBookInfoProvider().getBookData().getBookId(), new IApiCallback<ChapterListResponse>() {
            @Override
            public void onApiSuccess(ChapterListResponse data) {
                loading = false;
                // A response with null data keeps the old items, and only a non-null list replaces
                // them.
                if (data.getData() != null) {
                    items.clear();
                    items.addAll(data.getData());
                    setItems(items);
                }
                if (done != null) done.run();
            }

            @Override
            public void onApiFailure(DJXError error, ChapterListResponse data) {
                loading = false;
                if (done != null) done.run();
            }
        });
    }
}
