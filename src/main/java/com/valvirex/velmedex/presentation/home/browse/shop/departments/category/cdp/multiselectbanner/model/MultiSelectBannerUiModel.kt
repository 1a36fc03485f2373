/*
 * Bundles a banner's optional header with its level-one and level-two filter models.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

data class MultiSelectBannerUiModel(
    val header:MsbHeaderUiModel?,
    val levelOneFilters: MsbLvlOneFiltersUiModel,
    val levelTwoFilters: MsbLvlTwoFilterUiModel
)
