/*
 * Turns per-key lists of values into value-to-position groups, then uses those positions to pick
 * entries from the parallel lists of a data map.
 */
package com.valvirex.velmedex.framework.utils

// Groups the positions of each list by the value found at that position
internal fun Map<String, List<String>>.transformMapToIndexPositions(): Map<String, List<Int>> {
    val result = mutableMapOf<String, List<Int>>()

    for ((key, value) in this) {
        val valueIndexes = value.indices.filter { value[it].isNotEmpty() }
        // Result is keyed by value alone, so a value also found under a later key replaces the
        // positions stored here.
        valueIndexes.groupBy { value[it] }
            .forEach { result[it.key] = it.value }
    }

    return result
}

// Picks the data entries at the given positions, keyed by "<lowercased key>_<data key>"
internal fun Map<String, List<Int>>.generateMapsFromIndexPositions(dataMap: Map<String, List<Any?>?>): Map<String, List<Any>> {
    val result = mutableMapOf<String, List<Any>>()

    for ((key, value) in this) {
        for ((uuid, brandCodes) in dataMap) {
            // getOrNull skips positions past a list's end and mapNotNull drops null entries; e.g.
            // "GAP" at [0, 2] with "id" to [a, b, c] gives "gap_id" to [a, c].
            val mappedValues = value.mapNotNull { brandCodes?.getOrNull(it) }
            if (mappedValues.isNotEmpty()) {
                val newKey = "${key.lowercase()}_$uuid"
                result[newKey] = mappedValues
            }
        }
    }

    return result
}
