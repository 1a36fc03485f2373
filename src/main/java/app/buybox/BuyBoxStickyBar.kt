/*
 * Draws a white, full-width bar whose only content is a back-arrow icon pinned to its bottom-start
 * corner, forwarding taps to the caller's onBackClick.
 */
package app.buybox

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvirex.mobile.bananarepublic.R

@Composable
internal fun BuyBoxStickyBar(
    onBackClick: () -> Unit = {},
    headerHeight: Dp = 0.dp,
) {
    // Height grows with headerHeight so the arrow keeps a 16 dp bottom gap: headerHeight 24.dp
    // gives a 72.dp bar, the default 0.dp gives 48.dp.
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
            .height(48.dp + headerHeight)
            .padding(start = 8.dp, bottom = 16.dp)
    ) {
        BuyBoxIcon(
            iconResId = R.drawable.ic_buy_box_nav_bar_back_arrow,
            modifier = Modifier.align(Alignment.BottomStart),
            iconModifier = Modifier.size(10.dp, 17.dp),
            onClick = onBackClick
        )
    }
}
