/*
 * Draws a white, full-width bar whose only content is a back arrow in its bottom-left corner, and
 * tapping the arrow calls onBackPressed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R

/**
 * Both parameters have defaults, so with no arguments the bar is 48 dp tall and its arrow does
 * nothing.
 */
@Composable
fun BuyBoxStickyBar(
    onBackPressed: () -> Unit = {},
    customHeight: Dp = 0.dp
) {
    // Height comes before padding, so the 8 dp start and 16 dp bottom padding fall inside the
    // total height rather than adding to it; with customHeight 0 the content gets 32 dp of
    // vertical room.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(48.dp + customHeight)
            .padding(
                start = 8.dp,
                bottom = 16.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // BottomStart overrides the box's TopStart alignment, so the arrow stays 16 dp above the
        // bottom edge however much customHeight adds.
        BuyBoxIcon(
            iconRes = R.drawable.ic_buy_box_nav_bar_back_arrow,
            modifier = Modifier.align(Alignment.BottomStart),
            iconSize = Modifier.size(
                width = 10.dp,
                height = 17.dp
            ),
            onClick = onBackPressed
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun MyBuyBoxStickyBar() {
    BuyBoxStickyBar()
}
