/*
 * Wraps first-level filters, typed so only department filters can appear.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

data class MsbLvlOneFiltersUiModel(
    val filters: List<MsbFilterUiModel.MsbDepartmentFilterModel>
)
