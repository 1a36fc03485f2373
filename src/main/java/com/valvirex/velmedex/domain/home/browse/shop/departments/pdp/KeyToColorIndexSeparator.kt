/*
 * Splits a key on its final dash into a base key and a numeric index, defaulting the index to 0.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp

class KeyToColorIndexSeparator {

    companion object {
        private const val DASH = "-"
        private const val DROP_INDEX_AMOUNT = 1
        private const val DEFAULT_INDEX = 0
    }


    /**
     * For example, "shirt-3" gives ("shirt", 3) and "shirt-" gives ("shirt", 0). "a-b" and "shirt"
     * come back whole with 0.
     */
    fun extractKeys(key: String): Pair<String, Int> {
        val splitKey = key.split(DASH)
        return if (splitKey.size > 1) {
            val lastKeyValue = splitKey.last()
            val (last, index) = if (lastKeyValue.toIntOrNull() != null) {
                splitKey.last().toInt() to splitKey.dropLast(DROP_INDEX_AMOUNT)
                    .joinToString(DASH)
            } else if (lastKeyValue.length == 0) {
                DEFAULT_INDEX to splitKey.dropLast(DROP_INDEX_AMOUNT)
                    .joinToString(DASH)
            } else {
                DEFAULT_INDEX to key
            }
            // The destructured names are reversed: index holds the string and last holds the
            // number, so this yields (string, number).
            return index to last
        } else {
            key to DEFAULT_INDEX
        }
    }
}
