/*
 * Shows the active filters of a category page as a horizontally scrolling row of chips, and each
 * chip removes its filter when tapped. A tag whose key is CLEAR_ALL is drawn as an underlined text
 * link instead of a chip. The caller owns the tag list and both callbacks. This code keeps no
 * state and only reports taps, so the row changes only when the caller passes a new list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.tags.ItemSelectedDarkFilterTag
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.plpColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights

/**
 * Index compared against each item's position to decide where the leading inset goes.
 */
private const val FIRST_INDEX = 0

@Composable
fun SelectedFilterTagsView(
    selectedFilterTags: List<HorizontalFilterTag>,
    onTagRemoved: (HorizontalFilterTag) -> Unit,
    onClearAllClick: () -> Unit
) {
    Row() {
        LazyRow(
            modifier = Modifier.padding(bottom = dimen12dp),
            horizontalArrangement = Arrangement.spacedBy(dimen8dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tags render in list order, so a CLEAR_ALL tag appears wherever it sits in the list.
            // An empty list renders no items and no spacers.
            itemsIndexed(selectedFilterTags) { index, tag ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                // Leading space before the first tag
                if (index == FIRST_INDEX) {
                    Spacer(modifier = Modifier.width(dimen16dp))
                }
                // A CLEAR_ALL tag calls onClearAllClick and never reaches onTagRemoved.
                if (tag.filterKey == FilterKey.CLEAR_ALL) {
                    ClearAllItem(onClearAllClick)
                } else {
                    // A tap anywhere on the chip passes this same tag object back to onTagRemoved.
                    ItemSelectedDarkFilterTag(
                        modifier =
                            Modifier.clickableWithoutIndication(onClick = {
                                onTagRemoved(tag)
                            }),
                        label = tag.displayString
                    )
                }
                // Trailing space after the last tag
                if (index == selectedFilterTags.lastIndex) {
                    // With a single tag, index 0 is also lastIndex, so that item gets both the
                    // leading and the trailing spacer.
                    Spacer(modifier = Modifier.width(dimen16dp))
                }
                }
            }
        }
    }
}

/**
 * Draws the clear-all link as underlined text, using the font weight and color from the custom
 * theme.
 */
@Composable
fun ClearAllItem(
    onClearAllClick: () -> Unit
) {
    val plpFontWeights = LocalCustomTheme.current.plpFontWeights
    val plpColors = LocalCustomTheme.current.plpColors

    // Tap handling is attached before the padding, so the 4dp vertical padding also counts toward
    // the tap area.
    Column(
        modifier =
            Modifier
                .clickableWithoutIndication(onClick = onClearAllClick)
                .wrapContentWidth()
                .padding(vertical = dimen4dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.clear_all),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = plpColors.filterClearAllTextFontColor,
                fontWeight = plpFontWeights.plpFilterClearAllTextFontWeight
            ),
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * Builds a sample list with CLEAR_ALL first, followed by three ordinary filters, and passes no-op
 * callbacks, so taps have no effect here.
 */
@Composable
fun FiltersPreview() {
    val tags =
        mutableListOf(
            HorizontalFilterTag(filterKey = FilterKey.CLEAR_ALL, displayString = "Clear all"),
            HorizontalFilterTag(filterKey = FilterKey.DEPARTMENT, displayString = "Women"),
            HorizontalFilterTag(filterKey = FilterKey.COLOR, displayString = "Color: Red"),
            HorizontalFilterTag(filterKey = FilterKey.COLLECTION, displayString = "Sale 50% off")
        )
    SelectedFilterTagsView(tags, {}, {})
}
