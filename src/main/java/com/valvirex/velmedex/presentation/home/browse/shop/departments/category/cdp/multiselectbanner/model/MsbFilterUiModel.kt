/*
 * Models the selectable filters of the multi-select banner, with departments at level one and text
 * or image facets at level two, all sharing id, label and selection state through one sealed base.
 * Each subtype implements copyWith so that code holding only the base type can toggle selection
 * while keeping the other fields.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.FacetDisplayType

/**
 * Subtypes pass only id, label and isSelected up, but callers read their overriding properties.
 * MsbDepartmentFilterModel does not override behaviorType, so it always reports REGULAR.
 */
sealed class MsbFilterUiModel (
    open val id: String,
    open val label: String,
    open val isSelected: Boolean,
    open val behaviorType: FacetBehaviorType = FacetBehaviorType.REGULAR
) {
    data class TextOnlyFilterUiModel(
        override val id: String,
        override val label: String,
        override val isSelected: Boolean,
        override val behaviorType: FacetBehaviorType = FacetBehaviorType.REGULAR
    ) : MsbFilterUiModel(id, label, isSelected) {
        override fun copyWith(isSelected: Boolean) =
            this.copy(isSelected = isSelected)
    }

    data class ImageFilterUiModel(
        override val id: String,
        override val label: String,
        override val isSelected: Boolean,
        override val behaviorType: FacetBehaviorType = FacetBehaviorType.REGULAR,
        val imageUrl: String
    ) : MsbFilterUiModel(id, label, isSelected) {
        override fun copyWith(isSelected: Boolean) =
            this.copy(isSelected = isSelected)
    }

    data class MsbDepartmentFilterModel(
        override val label: String,
        override val id: String,
        override val isSelected: Boolean,
        val levelTwoFilters: MsbLvlTwoFilterUiModel,
        val displayType: FacetDisplayType
    ) : MsbFilterUiModel(id, label, isSelected) {
        override fun copyWith(isSelected: Boolean) =
            this.copy(isSelected = isSelected)
    }

    enum class FacetBehaviorType {
        REGULAR,
        SHOP_ALL,
        PRICE
    }

    /**
     * Implementations use the data-class copy, so only isSelected changes and the original
     * instance is left as it was.
     */
    abstract fun copyWith(isSelected: Boolean): MsbFilterUiModel
}
