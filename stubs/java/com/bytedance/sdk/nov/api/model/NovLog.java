// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a log the host reports.
package com.bytedance.sdk.nov.api.model;

public class NovLog {
    private final NovLogEvent event;
    private final NovStory story;

    public NovLog(NovLogEvent event, NovStory story) {
        this.event = event;
        this.story = story;
    }

    public NovLogEvent getEvent() { return event; }

    public NovStory getStory() { return story; }
}
