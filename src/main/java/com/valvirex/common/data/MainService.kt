/*
 * Source of a text from the library's inner layer.
 */
package com.valvirex.common.data

interface MainService {
    fun getText(): String
}
