/*
 * Random source that fetches the calling thread's ThreadLocalRandom on each call, forwarding
 * ranged requests straight to it rather than through javaRandom.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.threadlocal

import com.bytedance.sdk.commonsdk.biz.proguard.random.JavaBackedRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : JavaBackedRandom() {
    /**
     * Not cached: current() returns the calling thread's generator, so it is fetched on every
     * access.
     */
    override val javaRandom: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)
}
