/*
 * Wraps a single NovBookData in the generic DataHolder type.
 */
package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.djx.proguard2.t.DataHolder

class BookDataHolder(bookData: NovBookData) : DataHolder<NovBookData>(bookData)
