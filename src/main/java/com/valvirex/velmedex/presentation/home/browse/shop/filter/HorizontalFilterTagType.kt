/*
 * Kinds of horizontal filter tag: selected or unselected department items, and key items.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.annotation.Keep

@Keep
enum class HorizontalFilterTagType {
    DepartmentItemSelected,
    DepartmentItemUnselected,
    KeyItem
}
