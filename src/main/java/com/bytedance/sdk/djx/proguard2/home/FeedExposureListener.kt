/*
 * Forwards each feed story exposure to the base listener, then reports a client show for
 * "homepage" with the exposure's start and end times.
 */
package com.bytedance.sdk.djx.proguard2.home

import com.bytedance.sdk.nov.api.model.NovStory

class FeedExposureListener : ExposureTracker.ExposureListener() {
    override fun onStoryExposed(story: NovStory?, position: Int, startTime: Long, endTime: Long) {
        super.onStoryExposed(story, position, startTime, endTime)
        StoryTracker.reportClientShow("homepage", startTime, endTime, story)
    }
}
