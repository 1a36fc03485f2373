/*
 * Pairs each category constant with a string id; ALL_CATEGORIES, with id "00000", is the only one.
 */
package com.valvirex.velmedex.domain.ams.model

enum class Category(val categoryId: String) {
    ALL_CATEGORIES("00000"),
}
