/*
 * Renders the filter panel's top section as a column that holds a row of department choices and a
 * horizontally scrolling row of applied filter tags, with callbacks that report selections and
 * removals back to the caller. DepartmentAndTagSection decides which parts appear from the tag
 * list alone: DepartmentSection is shown while no applied tag carries the department key, and
 * FilterTagSection is shown whenever any tag exists. GetItemFilterTag picks each tag's look from
 * its filter key and the dark-theme flag. Text weight, alignment and row arrangement depend on the
 * current brand, which a top-level getter reads during composition.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.tags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.colorAttribute
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.FilterSeparator
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * This is a getter rather than a stored value, so each read asks the BrandManager singleton for
 * the brand at that moment.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

@Composable
fun DepartmentAndTagSection(
    departments: List<FilterEntryModel> = emptyList(),
    isDarkTheme: Boolean = false,
    onDepartmentSelected: (FilterEntryModel) -> Unit = {},
    tags: List<HorizontalFilterTag> = emptyList(),
    onTagRemoved: (Int, HorizontalFilterTag) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Department choices are only offered while no department tag is applied
        if (tags.none { it.filterKey == FilterKey.DEPARTMENT }) {
            DepartmentSection(
                departments,
                isDarkTheme,
                onDepartmentSelected,
            )
            // A separator is drawn only when tags follow the department row. For example, one
            // color tag and no department tag gives departments, then a separator, then tags.
            if (tags.isNotEmpty()) {
                FilterSeparator()
            }
        }
        // This check is independent of the department branch. An empty list renders no tag row at
        // all, and a department tag hides the department choices and leaves only this row.
        if (tags.isNotEmpty()) {
            FilterTagSection(
                tags,
                onTagRemoved,
                isDarkTheme,
            )
        }
    }
}

/**
 * Lists each department as a tappable chip. An empty list still draws the heading and spacers
 * around an empty row.
 */
@Composable
fun DepartmentSection(
    list: List<FilterEntryModel> = emptyList(),
    isDarkTheme: Boolean = false,
    onDepartmentSelected: (FilterEntryModel) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.padding_all_10), 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_all_16)))
        // The heading weight is W400 for the two brands in the set and W600 for all others. The
        // heading is start-aligned for a single brand and centered for every other brand.
        Text(
            stringResource(id = R.string.text_cdp_filter_select_department),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.padding_all_5), 0.dp),
            color = colorAttribute(R.attr.filterTextPrimaryColor),
            fontSize = getFontSizeFromAttr(R.attr.productListToolbarHeaderLabelTextSize),
            fontWeight = if (currentBrand in setOf(Brand.Athleta, Brand.OldNavy)) {
                FontWeight.W400
            } else {
                FontWeight.W600
            },
            fontFamily = getFontFamilyFromAttr(R.attr.featureHomepageHeaderLoyaltyInfoFontStyle),
            letterSpacing = 0.01.em,
            textAlign = if (currentBrand == Brand.GAP) TextAlign.Start else TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_all_8)))

        // Chips start at the left edge for the two listed brands and are centered otherwise.
        // Centering only has a visible effect when the chips together are narrower than the row.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (currentBrand in setOf(
                    Brand.GAP,
                    Brand.OldNavy,
                )
            ) {
                Arrangement.Start
            } else {
                Arrangement.Center
            },
        ) {
            // A null label stays null through the safe call and becomes an empty string, so the
            // chip still renders and can still be clicked.
            items(list) { item ->
                val label = item.label?.toCase(CaseType.TITLE).orEmpty()

                // The theme only swaps the chip composable; the click handler and callback are the
                // same in both branches.
                if (isDarkTheme) {
                    ItemDepartmentDarkFilterTag(
                        modifier = Modifier.clickable {
                            onDepartmentSelected(item)
                        },
                        label = label,
                    )
                } else {
                    ItemDepartmentFilterTag(
                        modifier = Modifier.clickable {
                            onDepartmentSelected(item)
                        },
                        label = label,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_all_10)))
    }
}

@Composable
fun FilterTagSection(
    list: List<HorizontalFilterTag> = emptyList(),
    onTagRemoved: (Int, HorizontalFilterTag) -> Unit = { _, _ -> },
    isDarkTheme: Boolean,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                dimensionResource(id = R.dimen.padding_all_15),
                dimensionResource(id = R.dimen.padding_all_10),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_all_8)),
    ) {
        // The index passed to onTagRemoved is the tag's position in this list, so the caller must
        // read it against the same list it supplied.
        itemsIndexed(list) { index, item ->
            GetItemFilterTag(
                modifier = Modifier.clickableWithoutIndication { onTagRemoved(index, item) },
                isDarkTheme,
                item,
            )
        }
    }
}

@Composable
fun GetItemFilterTag(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    item: HorizontalFilterTag,
) {
    // Branch order matters here. The dark-theme department case must come before the plain
    // department case, or a department tag in dark theme would get the light variant. Any key
    // other than department or clear-all reaches the last branch whatever the theme.
    when {
        item.filterKey == FilterKey.DEPARTMENT && isDarkTheme -> {
            ItemDepartmentSelectedDarkFilterTag(
                modifier = modifier,
                label = item.displayString,
            )
        }

        item.filterKey == FilterKey.CLEAR_ALL -> {
            ItemClearAllTag()
        }

        item.filterKey == FilterKey.DEPARTMENT -> {
            ItemDepartmentSelectedFilterTag(
                modifier = modifier,
                label = item.displayString,
            )
        }

        else -> {
            ItemSelectedDarkFilterTag(
                modifier = modifier,
                label = item.displayString,
            )
        }
    }
}

/**
 * This preview uses all defaults, so it shows only the heading and an empty department row. The
 * empty tag list hides both the separator and the tag row.
 */
@Preview
@Composable
private fun DepartmentAndTagSectionPreview() {
    Surface {
        DepartmentAndTagSection()
    }
}
