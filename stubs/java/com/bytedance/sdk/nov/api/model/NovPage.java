// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a page of the reader as the SDK
// publishes it to the host (index, chapter, paragraph ids).
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovPage {
    private final int index;
    private final String chapterId;
    private final String chapterTitle;
    private final List<String> paraIds;

    public NovPage(int index, String chapterId, String chapterTitle, List<String> paraIds) {
        this.index = index;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.paraIds = paraIds;
    }

    public int getIndex() { return index; }

    public String getChapterId() { return chapterId; }

    public String getChapterTitle() { return chapterTitle; }

    public List<String> getParaIds() { return paraIds; }
}
