package stream

/** Peer settings: up to ten values by id, with a bitmask of which ids are set. */
class Settings {
  /** Bitfield of which ids have a value. */
  var presentMask: Int = 0

  /** Values by id. */
  val values = IntArray(10)

  /**
   * No range check here: an id outside 0..9 throws ArrayIndexOutOfBoundsException. An id that was
   * never set reads 0.
   */
  fun valueAt(id: Int): Int {
    return values[id]
  }

  fun getSlot1OrMinusOne(): Int {
    // Bit n of presentMask marks id n, so 0x2 is id 1. The same pattern gives 0x80 for id 7 and
    // 0x10 for id 4.
    val result = if (presentMask and 0x2 != 0)
      values[1]
    else
      -1
    return result
  }

  fun getSlot7OrMax16(): Int {
    val result = if (presentMask and 0x80 != 0)
      values[7]
    else
      65535
    return result
  }

  fun getSlot4OrIntMax(): Int {
    val result = if (presentMask and 0x10 != 0)
      values[4]
    else
      Integer.MAX_VALUE
    return result
  }

  fun getSlot5OrDefault(defaultValue: Int): Int {
    val result = if (presentMask and 0x20 != 0)
      values[5]
    else
      defaultValue
    return result
  }

  fun isSet(id: Int): Boolean {
    val result = presentMask and (1 shl id) != 0
    return result
  }

  /**
   * Only ids present in other overwrite this. Ids absent there keep their current value.
   */
  fun merge(other: Settings) {
    for (i in 0..9) {
      if (other.isSet(i)) {
        set(i, other.valueAt(i))
      }
    }
  }

  /**
   * Sets the value for `id` to be `value`. Ids outside the table are ignored.
   */
  fun set(id: Int, value: Int): Settings {
    if (id < 0 || id >= values.size) {
      return this // Discard unassigned values.
    }
    // The mask bit and the value are written together, so isSet and size agree with values.
    presentMask = presentMask or (1 shl id)
    values[id] = value
    return this
  }

  fun size(): Int {
    val result = Integer.bitCount(presentMask)
    return result
  }

  companion object
}
