/*
 * Renders MultiSelectBanner with a hand-built model as preview content. The model has an image
 * header with an empty URL, five department filters each holding five image sub filters, and a
 * matching five-entry level two list. Nothing is selected, and every sub filter uses the literal
 * string "imageUrl" as its refinementStyle. Tapping the banner does nothing.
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
 * Preview content: banner with an image header, five department filters and five sub filters each,
 * nothing selected.
 */
val multiSelectBannerPreview: @Composable @Suppress("ComposableNaming") () -> Unit =
    @Composable {
        // The model is recreated on each recomposition because it is not wrapped in remember.
        val model = MultiSelectBannerUiModel(
            multiSelectBannerHeaderModel = MsbHeaderUiModel.MsbImageHeaderUiModel(imageUrl = ""),
            lvlOneFiltersUiModel = MsbLvlOneFiltersUiModel(
                filters = List(5) {
                    // Here names are 0-based like the keys, so for it = 3 the key is "3" and the
                    // name is "Filter 3". isSelected is false for every entry.
                    MsbFilterUiModel.MsbDepartmentFilterModel(
                        key = it.toString(),
                        name = "Filter $it",
                        isSelected = false,
                        lvlTwoFilters = MsbLvlTwoFilterUiModel.Image(
                            (0..4).map { imageIndex ->
                                MsbFilterUiModel.ImageFilterUiModel(
                                    key = imageIndex.toString(),
                                    name = "Sub Filter $imageIndex",
                                    isSelected = false,
                                    refinementStyle = "imageUrl"
                                )
                            }
                        ),
                        templateMode = FacetDisplayType.LARGE
                    )
                }
            ),
            lvlTwoFilters =
            MsbLvlTwoFilterUiModel.Image(
                imageFilters = (0..4).map {
                    // These are the same five sub filters each department holds, repeated as the
                    // top-level list. The range (0..4) is inclusive, so it gives five entries with
                    // keys "0" to "4".
                    MsbFilterUiModel.ImageFilterUiModel(
                        key = it.toString(),
                        name = "Sub Filter $it",
                        isSelected = false,
                        refinementStyle = "imageUrl"
                    )
                }
            )
        )
        // The model is passed as is, and the no-op onBannerTap means taps have no effect in this
        // preview.
        MultiSelectBanner(
            multiSelectBannerModel = model,
            modifier = Modifier.fillMaxWidth(),
            onBannerTap = {}
        )
    }
