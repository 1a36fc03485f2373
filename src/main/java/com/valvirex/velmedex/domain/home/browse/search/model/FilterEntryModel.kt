/*
 * Holds one filter option, plus selection and position state that callers change in place.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class FilterEntryModel(
    val value: String?,
    val label: String?,
    val quantity: Int,
    val hex: String?,
    var isSelected: Boolean = false,
    var isSelectedByUser: Boolean = false,
    var position: Int = -1,
    var childPosition: Int = -1,
    var queryName: String? = null,
) {
    companion object{
        const val PRICE_SELECTED_LABEL = "PRICE_SELECTED_LABEL"
    }
    /**
     * Returns false for null; unlike data-class equals, it ignores selection, position and
     * queryName, so changing those doesn't break the match.
     */
    fun isLastInteractedItem(other: FilterEntryModel?): Boolean {
        return other?.let {
            this.value == it.value && this.label == it.label && this.quantity == it.quantity && this.hex == it.hex
        } ?: false
    }

}
