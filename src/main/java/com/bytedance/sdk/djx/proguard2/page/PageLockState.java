/*
 * Reads the lock state from the controller's current page. A page counts as locked only when the
 * index holds a ChapterData entry for its chapter and needBlock says so for that page. Unlocking
 * reloads the chapter through the controller. bind must run before any other method, since they
 * all use the client.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.reader2.PageDataKtKt;
import com.bytedance.sdk.djx.proguard2.api.Bindable;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.p.ChapterData;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;

/**
 * Whether the page being read is locked (its chapter has paragraphs the reader has no right to), and
 * reloading a chapter once it is unlocked.
 */
public class PageLockState implements Bindable {
    protected ApiClient client;
    private String currentChapter;

    @Override
    public void bind(ApiClient host) {
        client = host;
    }

    public PageData currentPage() {
        return client.getController().getCurrentPageData();
    }

    @Nullable
    public PageData currentChapterPage() {
        PageData page = currentPage();
        // A null or empty chapter id counts as no chapter page.
        return page != null && !TextUtils.isEmpty(page.getChapterId()) ? page : null;
    }

    public boolean isLocked() {
        PageData page = currentPage();
        if (page == null) {
            return false;
        }
        ChapterItem item = client.getIndexProvider().getItemById(page.getChapterId());
        // A chapter that is missing from the index, or is held as another item type, is never
        // reported as locked.
        return item instanceof ChapterData && PageDataKtKt.needBlock(page, (ChapterData) item);
    }

    public void setCurrentChapter(String chapterId) {
        currentChapter = chapterId;
    }

    /** A global fetch reloads the chapter list first, as unlocking changes its lock points. */
    public void fetchChapter(String chapterId, boolean global) {
        // With global false, only the chapter is reloaded, at the current page index.
        client.getController().reload(chapterId, global);
    }
}
