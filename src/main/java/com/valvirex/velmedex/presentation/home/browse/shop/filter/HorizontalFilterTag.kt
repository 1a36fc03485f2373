/*
 * Holds one horizontal filter tag: its key, label, value, type, optional parent and query names,
 * hidden flag and sort position, all with defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

data class HorizontalFilterTag(
    val filterKey: FilterKey = FilterKey.NONE,
    var displayString: String = "",
    var value: String = "",
    val horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
    val parentGroup: String? = null,
    val parent: String? = null,
    val queryName: String? = null,
    var hideFilterTag: Boolean = false,
    var sortOrder: Int = 0
)
