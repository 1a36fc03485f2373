package com.valvirex.velmedex.data.utils

/**
 * Reads the JSON at a URL into an object of the given class.
 */
interface ObjectFromUrlJsonDataSource<T> {
    fun get(url: String, clazz: Class<T>): T
}
