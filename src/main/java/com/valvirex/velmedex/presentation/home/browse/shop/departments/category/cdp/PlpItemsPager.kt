/*
 * Prepares the view model's category, sort and filter state, then picks the search params subtype
 * for the current mode and asks the product list use case for paging params. Those params are
 * emitted to the view model's items flow. The model is read and mutated throughout, so the steps
 * must run in the order shown.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import kotlinx.coroutines.launch

internal class PlpItemsPager(
    private val categoryId: String?,
    private val model: ProductListViewModel,
) {
    suspend operator fun invoke() {
        // A null id keeps the category id the model already holds.
        if (categoryId != null) {
            model.categoryId = categoryId
        }
        if (model.isFromSearch() || model.isCategoryProductSearchEnable()) {
            // With no sort option selected, an empty label is passed.
            model.sortByDir = model.updateBloomreachParameters(model.onSortOptionSelected.value?.sort ?: "")
        }
        if (model.isFromSearch()) {
            // The department tag is added only for a named department other than "All Departments"
            // that the user has not removed.
            if ((!model.departmentName.isNullOrBlank() && model.departmentName != "All Departments") && !model.hasUserRemovedDeptTag) {
                model.addQueryParamToQueryFilters(
                    FilterQueryParam(
                        ParamsUtil.convertToParam(
                            FilterKey.DEPARTMENT.id(),
                            model.departmentName ?: "",
                        ),
                        model.departmentName ?: "",
                    ),
                )
            }
        }
        // Runs after the department tag is added, so the rebuilt params include it.
        model.updateSearchFilterParams()
        var clearedContent: List<ContentModel>? = null
        // Each branch casts model.searchParams to the subtype for its mode, so the model must hold
        // the matching subtype. Only the category branches pass the current content list; the
        // search branch passes null.
        val searchParams: SearchParamsFactory =
            if (!model.isFromSearch()) {
                if (model.isCategoryProductSearchEnable()) {
                    val cps = (model.searchParams as SearchParamsFactory.CategoryProductSearch)
                    if (!model.isAthletaAndAMS()) {
                        cps.constructorIoParams = model.prepareConstructorIoParams()
                    }
                    clearedContent = model.amsDataList.value
                    cps
                } else {
                    val xapi = (model.searchParams as SearchParamsFactory.XAPI)
                    clearedContent = model.amsDataList.value
                    xapi
                }
            } else {
                val bloomreach = (model.searchParams as SearchParamsFactory.BLOOMREACH)
                bloomreach.constructorIoParams = model.prepareConstructorIoParams()
                bloomreach
            }

        val pager =
            model.productListUseCase.getProductListParams(
                searchParams,
                model.bloomreachParams,
                model.getLeanFavoritesFromPreference(),
                model::handleError,
                model.currentModelSizePlacements,
                clearedContent,
            )
        // The emit runs in a launched coroutine, so invoke returns without waiting for it.
        model.viewModelScope.launch {
            model._itemsPagingParams.emit(pager.toList())
        }
    }
}
