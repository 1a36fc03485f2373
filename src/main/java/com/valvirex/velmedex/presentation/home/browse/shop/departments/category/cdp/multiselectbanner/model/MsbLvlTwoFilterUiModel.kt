/*
 * Groups second-level filters into one text-only kind and two image kinds. The shared filters and
 * copy let callers read and replace the list without checking the kind, and copy keeps the kind
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

sealed class MsbLvlTwoFilterUiModel {
    abstract val filters: List<MsbFilterUiModel>

    // Each subtype casts the given filters to its own filter type.
    abstract fun copy(filters: List<MsbFilterUiModel>): MsbLvlTwoFilterUiModel
    data class Text(
        override val filters: List<MsbFilterUiModel.TextOnlyFilterUiModel>
    ) : MsbLvlTwoFilterUiModel() {
        /**
         * Any non-text filter in the given list throws ClassCastException, so pass only filters of
         * this list's own type.
         */
        override fun copy(filters: List<MsbFilterUiModel>): MsbLvlTwoFilterUiModel = Text(filters = filters.map { it as MsbFilterUiModel.TextOnlyFilterUiModel })
    }

    data class SmallImage(
        override val filters: List<MsbFilterUiModel.ImageFilterUiModel>
    ) : MsbLvlTwoFilterUiModel() {
        override fun copy(filters: List<MsbFilterUiModel>): MsbLvlTwoFilterUiModel = SmallImage(filters = filters.map { it as MsbFilterUiModel.ImageFilterUiModel })
    }

    /**
     * Holds the same filter type as SmallImage, so only the subtype tells the two apart.
     */
    data class Image(
        override val filters: List<MsbFilterUiModel.ImageFilterUiModel>
    ) : MsbLvlTwoFilterUiModel() {
        override fun copy(filters: List<MsbFilterUiModel>): MsbLvlTwoFilterUiModel = Image(filters = filters.map { it as MsbFilterUiModel.ImageFilterUiModel })
    }
}
