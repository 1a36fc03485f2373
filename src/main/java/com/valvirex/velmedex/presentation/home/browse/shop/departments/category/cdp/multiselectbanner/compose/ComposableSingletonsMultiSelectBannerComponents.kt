/*
 * Builds a fully populated MultiSelectBannerUiModel by hand and renders it with MultiSelectBanner
 * as preview content. The model has a text header and five level one department filters, each
 * holding ten image sub filters. It also carries a separate ten-entry level two list, and the
 * first entry of every list is selected. Tapping the banner does nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.FacetDisplayType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbHeaderUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlOneFiltersUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlTwoFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MultiSelectBannerUiModel

/**
 * Preview content: banner with a text header, five department filters and ten sub filters each,
 * the first entry of every list selected.
 */
val multiSelectBannerComponentsPreview: @Composable @Suppress("ComposableNaming") () -> Unit =
    @Composable {
        // The model is built inside the composable lambda without remember, so it is recreated on
        // every recomposition of the preview.
        val multiSelectBannerModel = MultiSelectBannerUiModel(
            multiSelectBannerHeaderModel = MsbHeaderUiModel.MsbTextHeaderUiModel(
                title = "This is a title",
                subtitle = "Multi Select Banner Header subtitle"
            ),
            lvlOneFiltersUiModel = MsbLvlOneFiltersUiModel(
                filters = List(5) {
                    // The index gives 0-based keys but 1-based names. For it = 2, the key is "2"
                    // and the name is "Filter 3", and isSelected is false because only it = 0 is
                    // selected.
                    MsbFilterUiModel.MsbDepartmentFilterModel(
                        key = it.toString(),
                        name = "Filter ${it + 1}",
                        isSelected = it == 0,
                        lvlTwoFilters = MsbLvlTwoFilterUiModel.Image(
                            (0..9).map { imageIndex ->
                                MsbFilterUiModel.ImageFilterUiModel(
                                    key = imageIndex.toString(),
                                    name = "Sub Filter ${imageIndex + 1}",
                                    isSelected = imageIndex == 0,
                                    refinementStyle = ""
                                )
                            }
                        ),
                        templateMode = FacetDisplayType.LARGE
                    )
                }
            ),
            lvlTwoFilters = MsbLvlTwoFilterUiModel.Image(
                imageFilters = (0..9).map {
                    // These are the same ten sub filters each department carries, repeated as the
                    // banner's top-level level two list. For imageIndex = 0 the key is "0", the
                    // name is "Sub Filter 1", and it is the one selected entry. refinementStyle is
                    // left empty throughout.
                    MsbFilterUiModel.ImageFilterUiModel(
                        key = it.toString(),
                        name = "Sub Filter ${it + 1}",
                        isSelected = it == 0,
                        refinementStyle = ""
                    )
                }
            )
        )
        // fillMaxWidth lets the banner span the preview width, and the empty onBannerTap lambda
        // ignores taps.
        MultiSelectBanner(
            multiSelectBannerModel = multiSelectBannerModel,
            modifier = Modifier.fillMaxWidth(),
            onBannerTap = {}
        )
    }
