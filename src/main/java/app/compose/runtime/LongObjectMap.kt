/*
 * Maps Long keys to values kept in parallel arrays sorted by key, with lookups by binary search.
 * put leaves the receiver untouched and copies the non-null entries plus the new one into a new
 * map. replace writes into the existing values array, so every holder of that map sees the change.
 */
package app.compose.runtime

class LongObjectMap(
    private val size: Int,
    private val keys: LongArray,
    private val values: Array<Any?>,
) {
    fun get(key: Long): Any? {
        val index = indexOf(key)
        if (index >= 0) return values[index]
        return null
    }

    fun put(key: Long, value: Any?): LongObjectMap {
        // Only non-null values are counted, so null-valued entries are dropped from the copy; e.g.
        // values [a, null, b] plus one new entry gives size 3.
        val newSize = values.count { it != null } + 1
        val newKeys = LongArray(newSize)
        val newValues = Array<Any?>(newSize) { null }
        var index = 0
        var newIndex = 0
        if (newSize > 1) {
            while (newIndex < newSize && index < size) {
                val k = keys[index]
                val v = values[index]
                if (k > key) {
                    newKeys[newIndex] = key
                    newValues[newIndex] = value
                    newIndex++
                    break
                } else {
                    if (v != null) {
                        newKeys[newIndex] = k
                        newValues[newIndex] = v
                        newIndex++
                    }
                }
                index++
            }
            // Reaching the end of the old arrays means no larger key was met, so the new entry
            // goes last.
            if (index == size) {
                newKeys[newIndex] = key
                newValues[newIndex] = value
            } else {
                while (newIndex < newSize) {
                    val k = keys[index]
                    val v = values[index]
                    if (v != null) {
                        newKeys[newIndex] = k
                        newValues[newIndex] = v
                        newIndex++
                    }
                    index++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }
        return LongObjectMap(newSize, newKeys, newValues)
    }

    fun replace(key: Long, value: Any?): Boolean {
        val index = indexOf(key)
        if (index >= 0) {
            values[index] = value
            return true
        }
        return false
    }

    private fun indexOf(key: Long): Int {
        var low = 0
        var high = size - 1

        // Empty and single-entry maps are answered without a search
        when (high) {
            -1 -> return -1
            0 -> return if (keys[0] == key) 0 else if (keys[0] > key) -2 else -1
        }

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = keys[mid]

            val cmp = midVal - key

            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid // key found
            }
        }
        // A miss returns a negative number, which get and replace treat as absent; e.g. keys [2,
        // 5, 9] and key 6 end with low 2 and return -3.
        return -(low + 1)
    }
}
