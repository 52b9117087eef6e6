/*
 * Sends story-list analytics events through EventBuilder, each tagged with the pos_name passed in.
 * The category events always send. The content events send nothing when story is null, so callers
 * get no sign of a skipped report.
 */
package com.bytedance.sdk.djx.proguard2.home

import com.bytedance.sdk.djx.proguard2.applog.EventBuilder
import com.bytedance.sdk.nov.api.model.NovStory

object StoryTracker {

    fun reportEnterCategory(pos: String) {
        EventBuilder.newEvent("enter_category")
            .addString("pos_name", pos).send()
    }

    fun reportStayCategory(pos: String, stayTime: Long) {
        EventBuilder.newEvent("stay_category")
            .addString("pos_name", pos).addLong("stay_time", stayTime).send()
    }

    fun reportClickContent(story: NovStory?, pos: String) {
        story?.let {
            EventBuilder.newEvent("click_content")
                .addInt("book_id", it.id)
                .addString("pos_name", pos)
                .send()
        }
    }

    /**
     * duration and maxDuration go out unchanged; book_id and category_id come from the story.
     */
    fun reportClientShow(pos: String, duration: Long, maxDuration: Long, story: NovStory?) {
        story?.let {
            EventBuilder.newEvent("client_show")
                .addString("pos_name", pos)
                .addInt("book_id", it.id)
                .addInt("category_id", it.categoryId)
                .addLong("duration", duration)
                .addLong("max_duration", maxDuration)
                .send()
        }
    }

}
