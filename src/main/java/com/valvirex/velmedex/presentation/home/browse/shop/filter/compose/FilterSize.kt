/*
 * Renders the size filter: optional tabs, a multiple-selections note, then folding header rows
 * whose size entries can be expanded. The input map goes tab name to header to entries. FilterSize
 * keeps the current tab and each header's expanded flag in remembered state. On every
 * recomposition it works out selected counts per tab and per header. These feed the tab suffixes
 * and header labels. Entry clicks leave through onSizeClick with the entry's header and the
 * current tab; selection state itself comes back only through a new sizes map.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation.FoundationFilterSize
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.filtersFont
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily
import com.valvirex.velmedex.presentation.utils.compose.components.FixedTabs
import com.valvirex.velmedex.presentation.utils.compose.components.SelectorGroup
import com.valvirex.velmedex.presentation.utils.compose.components.Selector
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

private const val NONE_SELECTED = 0
private const val SINGLE_FIT = 1
/**
 * Reads the singleton's brand afresh on each call, so FilterSizeTabs queries it once per
 * brand-dependent argument.
 */
private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.currentBrand

/**
 * Hands all arguments unchanged to FoundationFilterSize.
 */
@Composable
fun FilterSizeScreen(sizes: Map<String, Map<String, List<FilterEntryModel>>>, scrollState: LazyListState, currentBrand: Brand, onClick: (FilterEntryModel, String, String) -> Unit) {
    FoundationFilterSize(sizes, scrollState, currentBrand, onClick)
}

/**
 * Owns tab and expansion state for one sizes map and derives all counts from the entries'
 * isSelected flags, so the caller only has to supply an updated map after a click.
 */
@Composable
fun FilterSize(
    sizes: Map<String, Map<String, List<FilterEntryModel>>>,
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    onSizeClick: (FilterEntryModel, String, String) -> Unit
) {
    // Remembered once, so a later sizes map does not reset the chosen tab; an empty map leaves it
    // as "".
    val currentTab = remember { mutableStateOf(sizes.keys.firstOrNull() ?: "") }
    // Keyed by header name; a missing key counts as collapsed.
    val expandedFoldingSelectorState = remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }
    // Number of selected entries per tab, summed over all of its selectors
    val suffixMap = mutableMapOf<String, Int>()
    // Rebuilt on every recomposition. Example: tab "Regular" with Waist holding 2 selected and
    // Length 1 selected gives suffixMap["Regular"] = 3.
    sizes.forEach { (tab, selectors) ->
        selectors.forEach { (_, entries) ->
            suffixMap[tab] = suffixMap[tab].orZero() + entries.count { entry -> entry.isSelected }
        }
    }
    // Per-header selected counts for the current tab, for example Waist to 2 and Length to 1. This
    // is empty if the current tab is not a key of sizes.
    var selectorSuffixMap = sizes[currentTab.value]?.map { size ->
        size.key to size.value.count { it.isSelected }
    }?.toMap() ?: emptyMap()

    // Covers a first composition with an empty map. Once sizes gains keys, the first key becomes
    // the tab, but only while the tab is still "".
    LaunchedEffect(sizes) {
        if(currentTab.value.isEmpty()) currentTab.value = sizes.keys.firstOrNull() ?: ""
    }
    Column(
        modifier = modifier
    ) {
        // With one tab or none, the tab row and its separator are left out.
        if (sizes.keys.size > 1) {
            // Switching tabs clears every expanded flag, so the new tab opens fully collapsed.
            FilterSizeTabs(
                tabs = sizes.keys.toList(),
                suffixMap = suffixMap,
                selectedTab = currentTab.value,
                onClick = { tab ->
                    expandedFoldingSelectorState.value = emptyMap()
                    sizes[tab]?.let { selectorMap ->
                        selectorSuffixMap = selectorMap.map { size ->
                            size.key to size.value.count { it.isSelected }
                        }.toMap()
                    }
                    currentTab.value = tab
                }
            )
            FilterSeparator()
        }
        MultipleSelectionsText()
        FilterSeparator()
        // If the current tab is not in sizes, nothing is drawn below the note and separator.
        sizes[currentTab.value]?.let { selectorMap ->
            SelectorGroup(
                selectorMap.keys,
                scrollState,
                { header ->
                    FoldingSelector(
                        header = header,
                        count = selectorSuffixMap[header].orZero(),
                        expanded = expandedFoldingSelectorState.value[header] == true,
                        contents = selectorMap[header] ?: emptyList(),
                        onHeaderClick = { expanded ->
                            sizes[currentTab.value]?.let { selectorMap ->
                                expandedFoldingSelectorState.value = selectorMap.keys.associateWith {
                                    // The whole map is rebuilt over the current tab's headers.
                                    // Only the clicked header changes, so several headers can be
                                    // open at once. Example: {Waist: true} plus expanding Length
                                    // gives {Waist: true, Length: true}.
                                    if (it == header) {
                                        expanded
                                    } else {
                                        expandedFoldingSelectorState.value[it] == true
                                    }
                                }
                            }
                        },
                        onContentClick = { onSizeClick(it, header, currentTab.value) }
                    )
                }, Modifier.fillMaxWidth(),
                { FilterSeparator() }
            )
        }
    }
}

/**
 * Sets tab styling by brand. GAP gets the 47 height, 8 spacing, and background and border in
 * filterSelectedPrimaryColor. Other brands get the 50 height, even spacing and no background or
 * border. Only OldNavy gets bold text.
 */
@Composable
fun FilterSizeTabs(
    tabs: List<String>,
    suffixMap: Map<String, Int>,
    modifier: Modifier = Modifier,
    selectedTab: String? = null,
    onClick: (String) -> Unit
) {
    FixedTabs(
        tabs = tabs,
        suffixMap = suffixMap,
        modifier = modifier,
        selectedTab = selectedTab,
        tabHeight = if(getCurrentBrand() == Brand.GAP) dimensionResource(id = R.dimen.height_all_47) else dimensionResource(id = R.dimen.height_all_50),
        horizontalArrangement = if(getCurrentBrand() == Brand.GAP) Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_all_8)) else Arrangement.SpaceEvenly,
        textColor = MaterialTheme.colorScheme.primary,
        fontSize = dimensionResource(id = R.dimen.large_text_size).value.sp,
        fontWeight = if (getCurrentBrand() == Brand.OldNavy) FontWeight.Bold else FontWeight.Normal,
        fontFamily = filtersFont.toFontFamily(),
        selectedTabModifier = when (getCurrentBrand()) {
            Brand.GAP -> Modifier.background(getColorFromAttr(R.attr.filterSelectedPrimaryColor))
            else -> null
        },
        unselectedTabModifier = when (getCurrentBrand()) {
            Brand.GAP -> Modifier
                .border(
                    dimensionResource(id = R.dimen.width_all_2),
                    getColorFromAttr(R.attr.filterSelectedPrimaryColor)
                )

            else -> null
        },
        onClick = onClick
    )
}

/**
 * Stateless: the caller owns expanded and count, and header clicks report the toggled value back
 * for the caller to store.
 */
@Composable
fun FoldingSelector(
    header: String,
    count: Int,
    expanded: Boolean,
    contents: List<FilterEntryModel>,
    modifier: Modifier = Modifier,
    onHeaderClick: (Boolean) -> Unit,
    onContentClick: (FilterEntryModel) -> Unit,
) {
    Column(modifier = modifier) {
        // The label shows the count only when positive, for example "Waist (2)" or just "Waist".
        // The accessibility text is built from header, count and expanded state.
        Selector(
            label = if (count > 0) "$header ($count)" else header,
            modifier = modifier.contentDescription(getFilterExpandedAccessibilityString(header, count, expanded)),
            iconRes = if (expanded) R.drawable.ic_arrow_up_gap else R.drawable.ic_arrow_down_gap,
            padding = PaddingValues(dimensionResource(id = R.dimen.padding_all_16)),
            labelStyle = LocalTextStyle.current.copy(color = Color.Black, fontSize = dimensionResource(id = R.dimen.large_text_size).value.sp, fontFamily = filtersFont.toFontFamily()),
            onClick = { onHeaderClick(!expanded) }
        )
        // Entries are composed and animated in only while expanded.
        AnimatedVisibility(visible = expanded) {
            Column{
                contents.forEach {
                    // Each entry's accessibility text uses its label, or "" when the label is
                    // null, plus its selected state.
                    FilterSelector(
                        it,
                        modifier = modifier.contentDescription(getFilterCheckedAccessibilityString(it.label ?: "", it.isSelected)),
                        onClick = { selection -> onContentClick(selection) })
                }
            }

        }
    }
}
