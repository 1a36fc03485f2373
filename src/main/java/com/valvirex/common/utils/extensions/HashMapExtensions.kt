/*
 * Adds to a HashMap only non-null values, leaving any existing entry untouched for a null one, and
 * returns the same map.
 */
package com.valvirex.common.utils.extensions

/**
 * Just add a value if it is not null
 */
fun <K, V> HashMap<K, V?>.putIfNotNullValue(key: K, value: V?): HashMap<K, V?> = this.apply {
    if (value != null)
        this[key] = value
}
