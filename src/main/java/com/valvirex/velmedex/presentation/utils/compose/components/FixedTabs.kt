/*
 * Draws a row of equal-width, clickable tab labels and highlights the one whose string equals
 * selectedTab. The caller owns the selection: a click only reports the tab string through onClick,
 * and the row changes only when the caller passes a new selectedTab. By default the selected tab
 * gets a bottom line in the theme's primary color. Labels can carry a count taken from suffixMap.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Every tab gets the same weight, so the row's width after padding is split evenly; three tabs
 * each get a third.
 */
private const val TAB_WEIGHT = 1f

/**
 * Tabs are matched by string equality, so duplicate entries in tabs would all look selected and
 * report the same value. A null selectedTab highlights none.
 */
@Composable
fun FixedTabs(
    tabs: List<String>,
    suffixMap: Map<String, Int>,
    modifier: Modifier = Modifier,
    selectedTab: String? = null,
    tabHeight: Dp? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceEvenly,
    textColor: Color? = null,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = LocalTextStyle.current.fontFamily,
    selectedTabModifier: Modifier? = null,
    unselectedTabModifier: Modifier? = null,
    onClick: (String) -> Unit
) {
    // Without tabHeight, no height is added here, so the height comes from modifier and the
    // parent's constraints.
    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_all_16))
            .fillMaxWidth()
            .then(
                if (tabHeight != null) {
                    Modifier.height(tabHeight)
                } else {
                    Modifier
                }
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // The color and the stroke width are read here, in composition, because the drawBehind
        // lambda runs in a DrawScope, where composable reads such as MaterialTheme and
        // dimensionResource cannot be called.
        val primaryColor = MaterialTheme.colorScheme.primary
        val indicatorHeight = dimensionResource(R.dimen.height_all_2)

        tabs.forEach { tab ->
            val tabModifier = if (tab == selectedTab) {
                // A custom selectedTabModifier replaces the default underline entirely; it is not
                // drawn in addition to it.
                selectedTabModifier ?: Modifier.drawBehind {
                    // The line runs along the bottom edge, from x = 0 to the full width, at y =
                    // size.height.
                    drawLine(
                        color = primaryColor,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = indicatorHeight.toPx()
                    )
                }
            } else {
                unselectedTabModifier ?: Modifier
            }

            // tabModifier is applied after the click handler, so padding inside it shrinks the
            // drawn area but not the clickable area. For example, a suffixMap value of 3 for
            // "Saved" gives "Saved (3)"; a value of 0 or a missing key leaves "Saved". The label
            // is uppercased before toCase, so toCase gets the same input whatever the casing in
            // tabs.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(TAB_WEIGHT)
                    .clickableWithoutIndication { onClick(tab) }
                    .then(tabModifier),
                propagateMinConstraints = false,
                contentAlignment = Alignment.Center,
                content = {
                    // A positive count from suffixMap is appended to the tab title in parentheses
                    val label = suffixMap[tab]?.let { count ->
                        if (count > 0) "$tab ($count)" else tab
                    } ?: tab
                    Text(
                        text = label.uppercase().toCase(CaseType.TITLE),
                        textAlign = TextAlign.Center,
                        style = LocalTextStyle.current.copy(
                            color = textColor ?: Color.Black,
                            fontSize = fontSize,
                            fontWeight = fontWeight,
                            fontFamily = fontFamily
                        ),
                    )
                }
            )
        }
    }
}
