/*
 * Data for one horizontal filter chip; every field has a default, so an empty constructor gives a
 * KeyItem tag.
 */
package browse.filter

import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType

/**
 * Changing the var fields changes equals and hashCode results.
 */
data class HorizontalFilterTag(
    val filterKey: FilterKey = FilterKey.NONE,
    var displayString: String = "",
    var value: String = "",
    val horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
    val parentGroup: String? = null,
    val parent: String? = null,
    val queryName: String? = null,
    var hideFilterTag: Boolean = false
)
