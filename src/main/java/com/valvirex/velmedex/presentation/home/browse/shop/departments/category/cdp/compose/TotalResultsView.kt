/*
 * Draws a category page's results bar: a pluralized item count on the left and, optionally, a
 * two-button grid-layout switcher on the right. TotalResultsView passes its flags down through
 * GridSwitcher to two button wrappers, which both render through GridSwitcherButton. The single
 * isSelected flag means the single-grid layout is active, and the double-grid button always
 * receives its inverse. Both buttons share one onClick, but only the unselected one is clickable,
 * so every tap asks the caller to switch to the other layout.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.LiveRegionMode

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.plpColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights

@Composable
fun TotalResultsView(
    count: Int,
    modifier: Modifier = Modifier,
    useItemCount: Boolean = false,
    showGridSwitcher: Boolean = false,
    isSelected: Boolean = false,
    isSingleGrid: Boolean = false,
    isCompact: Boolean = false,
    onClick: () -> Unit = {},
) {
    // SpaceBetween pushes the count to the start and the switcher to the end; with no switcher the
    // count simply sits at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = dimen16dp, end = dimen8dp)
            .padding(vertical = dimen8dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // useItemCount picks which plural resource phrases the count; both are formatted with the
        // same number.
        TotalResultsCopy(
            pluralsId = if (useItemCount) {
                R.plurals.text_cdp_item_count
            } else {
                R.plurals.text_cdp_item_count_category
            },
            count = count,
        )
        if (showGridSwitcher) {
            GridSwitcher(isSelected, isSingleGrid = isSingleGrid, isCompact = isCompact, onClick = onClick)
        }
    }
}

@Composable
private fun TotalResultsCopy(
    pluralsId: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    val customTheme = LocalCustomTheme.current
    Text(
        text = pluralStringResource(pluralsId, count, count),
        modifier = modifier
            .wrapContentSize()
            .contentDescription(
                stringResource(R.string.accessibility_total_results) + " $count",
                mode = LiveRegionMode.Polite
            ),
        style = MaterialTheme.typography.labelSmall.copy(
            customTheme.plpColors.totalResultsFontColor,
            fontWeight = customTheme.plpFontWeights.plpTotalResultsFontWeight
        )
    )
}

@Composable
private fun GridSwitcher(isSelected: Boolean, modifier: Modifier = Modifier, isSingleGrid: Boolean = true, isCompact: Boolean = false, onClick: () -> Unit = {}) {

    // In compact mode the buttons sit flush with no gap, since their icons also lose their
    // padding.
    Row(
        modifier = modifier,
        horizontalArrangement = if (isCompact) Arrangement.Start else Arrangement.spacedBy(dimen16dp),
        verticalAlignment = Alignment.Top
    ) {
        // isSingleGrid only sets the order: true puts the single-grid button first, false puts it
        // after the double-grid button, so exactly one single-grid button is always drawn.
        if (isSingleGrid) {
            SingleGridButton(isSelected, isCompact = isCompact, onClick = onClick)
        }
        // The double-grid button gets the inverse flag. With isSelected true, the single-grid
        // button shows black, underlined and disabled, while this one shows gray and clickable.
        DoubleGridButton(!isSelected, isCompact = isCompact, onClick = onClick)
        if (!isSingleGrid) {
            SingleGridButton(isSelected, isCompact = isCompact, onClick = onClick)
        }
    }
}

@Composable
private fun SingleGridButton(isSelected: Boolean, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit = {}) {
    // Compact mode swaps to the outlined icon variant; selection state is forwarded unchanged.
    GridSwitcherButton(
        if (isCompact) R.drawable.ic_single_grid_outlined else R.drawable.ic_single_grid,
        isSelected, modifier, isCompact = isCompact, onClick = onClick
    )
}

@Composable
fun DoubleGridButton(isSelected: Boolean, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit = {}) {
    GridSwitcherButton(
        if (isCompact) R.drawable.ic_standard_grid_outlined else R.drawable.ic_standard_grid,
        isSelected, modifier, isCompact = isCompact, onClick = onClick
    )
}

@Composable
private fun GridSwitcherButton(@DrawableRes icon: Int, isSelected: Boolean, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit = {}) {
    // Intrinsic sizing makes the column exactly as wide as the padded icon, so the underline below
    // spans only the icon rather than the available width.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Min)
            .clickable(enabled = !isSelected, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null description leaves the icon without its own spoken label.
        Image(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(if (isCompact) dimen0dp else dimen6dp),
            colorFilter = if (isCompact && isSelected) {
                ColorFilter.tint(Color.Black)
            } else {
                ColorFilter.tint(if (isSelected) Color.Black else gray75)
            }
        )
        // The underline marks selection only in regular mode; its 6dp inset matches the icon
        // padding so it lines up with the icon edges.
        if (isSelected && !isCompact) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = dimen6dp),
                thickness = dimen1dp,
                color = Color.Black
            )
        }
    }
}

@Composable
private fun TotalResultsGAPPreview() {
    VelmedexTheme { }
}

@Composable
private fun TotalResultsATONPreview() {
    VelmedexTheme { }
}

@Composable
private fun TotalResultsBRPreview() {
    VelmedexTheme { }
}
