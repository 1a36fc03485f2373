/*
 * Renders one brand-styled badge: a fixed-height box holding a single line of label text. Every
 * brand-dependent value (background, text color, font weight, letter spacing) is read from
 * BrandColors by the one `brand` argument, so the caller only picks the brand and the text.
 */
package app.badge3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand

@Composable
fun PdpBadgeComponent(
    modifier: Modifier = Modifier,
    brand: Brand, label: String
) {
    // The box has a fixed height of 23dp, square corners from RectangleShape, and the label
    // centered inside it.
    Box(
        modifier = modifier
            .height(23.dp)
            .background(
                color = BrandColors.getBackgroundColor(brand),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // `widthIn` runs before `padding`, so the 185dp cap includes the 8dp padding on each side.
        // That leaves at most 185 − 16 = 169dp for the text, and anything longer ends in an
        // ellipsis on one line.
        Text(
            text = label,

            fontSize = 14.sp,
            fontWeight = BrandColors.getFontWeight(brand),
            color = BrandColors.getTextColor(brand),
            letterSpacing = BrandColors.getOpacity(brand).sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.widthIn(min = 0.dp, max = 185.dp).padding(horizontal = 8.dp)
        )
    }
}
