/*
 * Builds the main filter screen as one scrolling list: the department and tag section, an optional
 * store-pickup switch, an optional sold-out switch, then one row per filter category, each
 * followed by a separator coloured by brand. Each switch keeps its own checked state, seeded once
 * from pickUpChecked or soldOutChecked, and reports every change through onPickUpChange or
 * onSoldOutChange. Department picks, tag removals, store clicks and category clicks go straight to
 * the caller's callbacks. FilterSwitch draws a labelled switch with the filter font and fixed
 * colours.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation.FoundationSwitchOption
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.tags.DepartmentAndTagSection
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClear as grayBananaClear
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.filtersFont
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily
import com.valvirex.velmedex.presentation.utils.compose.components.FullScreenSwitchWithLabel
import com.valvirex.velmedex.presentation.utils.compose.components.SwitchOption
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.toSentenceCase

private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.currentBrand

@Composable
fun MainFiltersScreen(
    filters: List<FilterCategory>,
    departments: List<FilterEntryModel>,
    tags: List<HorizontalFilterTag>,
    store: Store?,
    currentBrand: Brand,
    scrollState: LazyListState,
    onDepartmentSelected: (FilterEntryModel) -> Unit,
    onTagRemoved: (Int, HorizontalFilterTag) -> Unit,
    onStoreClick: () -> Unit,
    showPickUp: Boolean = false,
    pickUpChecked: Boolean = false,
    onPickUpChange: (Boolean) -> Unit,
    showSoldOut: Boolean = false,
    soldOutChecked: Boolean = true,
    onSoldOutChange: (Boolean) -> Unit,
    onFilterClick: (FilterCategory) -> Unit
) {
    // remember has no key, so the parameter only sets the first value; if the caller later passes
    // a different pickUpChecked or soldOutChecked, the switch keeps its own state.
    var isPickUpChecked by remember { mutableStateOf(pickUpChecked) }
    var isSoldOutChecked by remember { mutableStateOf(soldOutChecked) }

    val pickUpOption = if (showPickUp) {
        // Only GAP keeps this literal label; every other brand passes it through capitalizeWords.
        val pickUpText = if (currentBrand == Brand.GAP) "Store pickup"
        else "Store pickup".capitalizeWords()
        // Arguments in order: label, checked state, subtitle (the store name, or the
        // choose-a-store text when store is null), switch-state accessibility text, a description
        // that includes the store name when one exists, the store click, and the change handler.
        SwitchOption(
            pickUpText,
            isPickUpChecked,
            store?.storeName ?: stringResource(R.string.text_cpd_choose_a_store),
            stringResource(
                if (isPickUpChecked) R.string.text_cdp_accessibility_pickup_switch_enabled
                else R.string.text_cdp_accessibility_pickup_switch_disabled
            ),
            store?.storeName?.let { storeName ->
                stringResource(
                    if (isPickUpChecked) R.string.text_cdp_accessibility_pickup_enabled_with_store
                    else R.string.text_cdp_accessibility_pickup_disabled_with_store,
                    storeName
                )
            } ?: stringResource(R.string.text_cdp_accessibility_pickup_disabled_without_store),
            onStoreClick,
            { checked ->
                isPickUpChecked = checked
                // Local state is set before the callback, so the switch redraws with the new value
                // even if the caller does nothing with it.
                onPickUpChange(checked)
            }
        )
    } else null

    val soldOutOption = if (showSoldOut) {
        val soldOutText = stringResource(R.string.text_sold_out_filter_title)

        // The casing rule is the reverse of the pickup label: here GAP gets sentence case and
        // other brands keep the resource text unchanged.
        val finalText = if (currentBrand == Brand.GAP) {
            soldOutText.toSentenceCase()
        } else {
            soldOutText
        }
        // Only the label, checked state and change handler are given; the other SwitchOption
        // fields use their defaults, so this switch has no subtitle or store click.
        SwitchOption(
            label = finalText,
            isChecked = isSoldOutChecked,
            onChange = { checked ->
                isSoldOutChecked = checked
                onSoldOutChange(checked)
            }
        )
    } else null

    Column {
        // weight(1f) makes the list take the Column's remaining height, so it scrolls inside that
        // space.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = scrollState
        ) {
            item {
                DepartmentAndTagSection(
                    departments = departments,
                    onDepartmentSelected = onDepartmentSelected,
                    tags = tags,
                    onTagRemoved = onTagRemoved
                )
            }

            // The item is added even when the option is null; it then holds nothing and draws
            // nothing.
            item {
                pickUpOption?.let { FoundationSwitchOption(it, currentBrand) }
            }
            item {
                soldOutOption?.let { FoundationSwitchOption(it, currentBrand) }
            }

            // Rows are keyed by index only, and a separator follows every row, the last one
            // included.
            items(filters.size) { index ->
                val filter = filters[index]
                FilterListItem(filterCategory = filter, onFilterClick = onFilterClick)

                // Add the separator with appropriate configuration
                FilterSeparator(
                    modifier = Modifier.padding(horizontal = dimen16dp),
                    color = when {
                        // Athleta uses grayD9, Banana Republic uses grayBananaClear, and every
                        // other brand falls back to grayGapCC.
                        currentBrand == Brand.Athleta -> grayD9
                        currentBrand == Brand.BananaRepublic -> grayBananaClear
                        else -> grayGapCC
                    }
                )
            }
        }
    }
}

/**
 * Forwards the option and content slot unchanged. The font size reuses the number from the
 * large_text_size dimension as sp. Thumbs are white in both states. The unchecked track is the
 * primary colour at 30% alpha, and the border is transparent either way.
 */
@Composable
fun FilterSwitch(
    option: SwitchOption,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    FullScreenSwitchWithLabel(
        option = option,
        modifier = modifier,
        style = LocalTextStyle.current.copy(fontSize = dimensionResource(R.dimen.large_text_size).value.sp, fontFamily = filtersFont.toFontFamily()),
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = MaterialTheme.colorScheme.primary,
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
            uncheckedBorderColor = Color.Transparent
        ),
        content = content
    )
}
