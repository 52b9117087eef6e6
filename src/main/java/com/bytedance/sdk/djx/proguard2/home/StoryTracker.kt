package com.bytedance.sdk.djx.proguard2.home

import com.bytedance.sdk.djx.proguard2.applog.EventBuilder
import com.bytedance.sdk.nov.api.model.NovStory

object StoryTracker {

    fun reportEnterCategory(pos: String) {
        // Each call sends one event immediately; nothing is batched or deduplicated here.
        EventBuilder.factory.create("enter_category")
            .addString("pos_name", pos).send()
    }

    fun reportStayCategory(pos: String, stayTime: Long) {
        EventBuilder.factory.create("stay_category")
            .addString("pos_name", pos).addLong("stay_time", stayTime).send()
    }

    /**
     * A null story sends nothing.
     */
    fun reportClickContent(story: NovStory?, pos: String) {
        story?.let {
            EventBuilder.factory.create("click_content")
                .addString("book_id", it.id)
                .addString("pos_name", pos)
                .send()
        }
    }

    /**
     * Needs a non-null story for the book and category ids; duration and maxDuration are passed
     * through unchecked.
     */
    fun reportClientShow(pos: String, duration: Long, maxDuration: Long, story: NovStory?) {
        story?.let {
            EventBuilder.factory.create("client_show")
                .addString("pos_name", pos)
                .addString("book_id", it.id)
                .addString("category_id", it.categoryId)
                .addLong("duration", duration)
                .addLong("max_duration", maxDuration)
                .send()
        }
    }

}
