/*
 * Models an arithmetic sequence as a read-only List without storing elements. Size, lookup and
 * membership are computed from step, first and last; iterator walks values, while list iterators
 * walk indices through IntervalIterator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

/** Read-only list of the values from [first] to [last] stepping by [step]; [toString] prints at most [limit] + 1 items. */
class IntervalList(val step: Int, val first: Int, val last: Int, val limit: Int = 100) : List<Int> {

  override fun contains(element: Int): Boolean = containsValue(element)
  override fun containsAll(elements: Collection<Int>): Boolean = elements.all { contains(it) }
  /**
   * Value at index i is first + i * step; with step 3, first 2 and last 11, get(2) = 8.
   */
  override fun get(index: Int): Int {
    if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException()
    } else {
      return first + (index * step)
    }
  }

  override val size: Int
    get() = count()

  override fun isEmpty(): Boolean = size == 0
  override fun indexOf(element: Int): Int = indexOfValue(element)
  override fun lastIndexOf(element: Int): Int = lastIndexOfValue(element)

  /**
   * Walks values rather than indices and stops once cursor passes last, so an off-grid last is
   * never emitted.
   */
  override fun iterator(): Iterator<Int> = object : Iterator<Int> {
    var cursor = first
    override fun next(): Int {
      if (!hasNext()) {
        throw NoSuchElementException()
      } else {
        val result = cursor
        cursor += step
        return result
      }
    }

    override fun hasNext(): Boolean {
      val nextIndex = cursor
      return nextIndex <= last
    }
  }

  override fun listIterator(): ListIterator<Int> = listIterator(0)
  override fun listIterator(index: Int): ListIterator<Int> = IntervalIterator(index, this)
  override fun subList(fromIndex: Int, toIndex: Int): List<Int> {
    if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) throw IndexOutOfBoundsException()
    // Builds a new list on the same grid with the default limit, not this list's; subList(1, 3) of
    // 2, 5, 8, 11 spans 5 to 8.
    return IntervalList(step, first + fromIndex * step, first + (toIndex - 1) * step)
  }

  override fun toString(): String {

    val iMax = size - 1;
    if (iMax == -1)
      return "[]";

    val b = StringBuilder()
    b.append('[')
    var i = 0;
    while (true) {
      b.append(get(i))
      if (i == iMax) {
        return b.append(']').toString()
      } else if (i >= limit) {
        return b.append(']').toString()
      }
      b.append(", ");
      i++;
    }
  }

  //操作列表的方法视图
  fun containsValue(value: Int): Boolean = (value <= last) && (first <= value) && ((value - first) % step == 0)
  /**
   * Integer division drops an off-grid last: first 2, last 10, step 3 gives 8 / 3 + 1 = 3 items
   * (2, 5, 8).
   */
  fun count(): Int = (last - first) / step + 1
  fun indexOfValue(value: Int): Int {
    if (!contains(value)) {
      return -1
    } else {
      return (value - first) / step
    }
  }

  /**
   * Values never repeat, so the first and last index coincide.
   */
  fun lastIndexOfValue(value: Int): Int = indexOfValue(value)
}
