/*
 * Adapts a java.util.Random to Kotlin's Random.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.random

import kotlin.random.Random

/** A kotlin Random drawing its bits from [javaRandom]; the other draws are Random's own, built on nextBits. */
abstract class JavaBackedRandom : Random() {
    abstract val javaRandom: java.util.Random

    /**
     * Keeps the top bitCount bits: for 8, nextInt() ushr 24 gives 0..255; for 0 the mask is 0, so
     * the result is 0.
     */
    override fun nextBits(bitCount: Int): Int = (javaRandom.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
