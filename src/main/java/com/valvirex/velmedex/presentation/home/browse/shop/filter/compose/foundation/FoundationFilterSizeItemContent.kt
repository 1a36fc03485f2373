/*
 * Draws one collapsible size category of the filter accordion: a header with the category name,
 * its selected count and a rotating arrow, and below it the size tabs for that category. Every row
 * shares selectedCategory, which holds a single category name, so the row whose name matches is
 * expanded and the others are collapsed. Tapping a header writes this row's name into that shared
 * state, and every row recomputes whether it is open. Size clicks, the tab list and the selected
 * tab are passed straight through to FilterSizeTabContent, so this composable never changes them
 * itself.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.common.isZero
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp

/**
 * Content for each category item in the size filter accordion
 */
@Composable
internal fun FoundationFilterSizeItemContent(
    item: Pair<String, Map<String, Boolean>>,
    selectedCategory: MutableState<String>,
    currentBrand: Brand,
    onSizeClick: (category: String, size: String, value: Boolean) -> Unit,
    tabs: MutableState<MutableList<String>>,
    selectedTab: MutableIntState
) {
    // Expansion is derived from the shared state on each recomposition rather than kept locally,
    // so opening one row closes whichever row was open before.
    val isExpanded = selectedCategory.value == item.first
    // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, and the state
    // animates between the two whenever isExpanded flips.
    val rotationAngle = animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f
    )

    // Calculate the number of selected options in this category
    val selectedCount = item.second.countSelectedOptions()

    // Format category name to include selected count in parentheses if not zero
    val displayName = if (selectedCount.isZero().not()) {
        "${item.first} ($selectedCount)"
    } else {
        item.first
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Category header
        Column(
            modifier = Modifier
                .padding(top = dimen16dp)
                .clickableWithoutIndication {
                    // The click assigns the name instead of toggling it, so tapping an already
                    // expanded header leaves it expanded.
                    selectedCategory.value = item.first
                }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = displayName,
                    style = accordionTitleTextStyle(
                        currentBrand,
                        MaterialTheme.typography
                    )
                )
                Box(
                    modifier = Modifier.size(dimen24dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The null contentDescription leaves the header Text as the only label for
                    // this row.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_foundation_accordion_arrow),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotationAngle.value)
                    )
                }
            }
        }
        // Tabs content
        AnimatedVisibility(visible = isExpanded) {
            // This is composed only while the row is expanded, and AnimatedVisibility animates it
            // in and out when isExpanded changes.
            FilterSizeTabContent(
                item = item,
                currentBrand = currentBrand,
                onSizeClick = onSizeClick,
                tabs = tabs,
                selectedTab = selectedTab
            )
        }

        // The spacer and full-width divider close every row, whether or not it is expanded.
        Spacer(modifier = Modifier.height(dimen16dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimen1dp,
            color = GrayGapCC
        )
    }
}
