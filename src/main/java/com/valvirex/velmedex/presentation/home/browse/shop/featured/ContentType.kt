/*
 * Lists the featured content kinds, each paired with the string kept in type; @Keep stops
 * shrinking from removing them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.annotation.Keep

@Keep
enum class ContentType(val type: String) {
    CATEGORY("category"),
    MENU("menu"),
    URL("url"),
    IMAGE("image"),
    TEXT("text"),
    PRODUCT("product"),
    DIVISION("division"),
    DEEPLINK("deeplink"),
    PEMOLE_CODE("pemoleCode")
}
