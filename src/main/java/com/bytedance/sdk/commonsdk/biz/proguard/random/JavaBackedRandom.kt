package com.bytedance.sdk.commonsdk.biz.proguard.random

import kotlin.random.Random

/** A kotlin Random drawing from [javaRandom] (as the standard library's internal platform Random). */
abstract class JavaBackedRandom : Random() {
    abstract val javaRandom: java.util.Random

    override fun nextBits(bitCount: Int): Int = (javaRandom.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    override fun nextInt(): Int = javaRandom.nextInt()
    override fun nextInt(until: Int): Int = javaRandom.nextInt(until)
    override fun nextLong(): Long = javaRandom.nextLong()
    override fun nextBoolean(): Boolean = javaRandom.nextBoolean()
    override fun nextDouble(): Double = javaRandom.nextDouble()
    override fun nextFloat(): Float = javaRandom.nextFloat()
    override fun nextBytes(array: ByteArray): ByteArray = array.also { javaRandom.nextBytes(it) }
}
