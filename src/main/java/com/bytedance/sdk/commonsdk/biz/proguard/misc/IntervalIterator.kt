/*
 * Index cursor over an IntervalList: next reads then increments, previous decrements then reads,
 * so out-of-range access fails in the list's get.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

class IntervalIterator(var cursor: Int, private val list: IntervalList) : ListIterator<Int> {
  override fun hasNext(): Boolean = cursor < list.size
  override fun hasPrevious(): Boolean = cursor > 0
  override fun next(): Int = list[cursor++]
  override fun nextIndex(): Int = cursor
  override fun previous(): Int = list[--cursor]
  override fun previousIndex(): Int = cursor - 1
}
