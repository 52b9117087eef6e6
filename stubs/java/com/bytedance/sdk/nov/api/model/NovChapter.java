// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a chapter.
package com.bytedance.sdk.nov.api.model;

public class NovChapter {
    private final String index;
    private final String name;

    public NovChapter(String index, String name, int pCounts) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() { return index; }

    public String getName() { return name; }
}
