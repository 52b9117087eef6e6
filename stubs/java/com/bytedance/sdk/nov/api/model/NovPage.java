// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a page of the reader as the SDK
// publishes it to the host; the host reads its chapter and paragraph ids.
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovPage {
    private final String chapterId;
    private final List<String> paraIds;

    public NovPage(int index, String chapterId, String chapterTitle, List<String> paraIds) {
        this.chapterId = chapterId;
        this.paraIds = paraIds;
    }

    public String getChapterId() { return chapterId; }

    public List<String> getParaIds() { return paraIds; }
}
