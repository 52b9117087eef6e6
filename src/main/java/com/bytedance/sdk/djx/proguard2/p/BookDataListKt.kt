/*
 * Extracts the NovStory from each book data, keeping the list order.
 */
package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.nov.api.model.NovStory

fun List<NovBookData>.toNovStories(): List<NovStory> = map { it.story }
