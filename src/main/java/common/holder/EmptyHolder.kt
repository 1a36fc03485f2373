/*
 * Provides one shared marker object, EmptyItem, exposed through the empty property.
 */
package common.holder

object EmptyHolder {
    val empty = EmptyItem
    object EmptyItem
}
