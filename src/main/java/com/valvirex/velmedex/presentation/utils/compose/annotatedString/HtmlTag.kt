/*
 * Enumerates the recognised tags; getTagFromName maps any unknown name to NONE.
 */
package com.valvirex.velmedex.presentation.utils.compose.annotatedString

enum class HtmlTag(val tagName: String) {
    B("b"),
    U("u"),
    A("a"),
    NONE("None");

    companion object {
        fun getTagFromName(name: String) = values().firstOrNull { it.tagName == name } ?: NONE
    }
}
