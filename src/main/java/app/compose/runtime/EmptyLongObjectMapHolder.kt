/*
 * Holds one shared zero-size LongObjectMap to use as a starting value.
 */
package app.compose.runtime

object EmptyLongObjectMapHolder {
    private val EMPTY = LongObjectMap(0, longArrayOf(), arrayOf())
    val empty: LongObjectMap = EMPTY
}
