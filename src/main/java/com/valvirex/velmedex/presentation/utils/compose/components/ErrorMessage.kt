/*
 * Draws a full-width error banner: a red cancel icon followed by the message text on a pale
 * rounded background. The current brand from BrandManager.INSTANCE.currentBrand is read in two
 * places, once for the bottom padding and once, through getErrorTextStyle, for the default font.
 * The banner therefore follows whichever brand is current when it composes. Callers may pass their
 * own TextStyle to replace the brand font. Two previews render a short and a long message.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.Dimen14dp as dimen14dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.extensions.capitalizeSentences

/**
 * The default style argument is computed only on calls that omit it, so a caller-supplied style
 * skips the brand font lookup.
 */
@Composable
fun ErrorMessage(errorMessage: String, style: TextStyle = getErrorTextStyle()) {
    // Padding comes before background in the modifier chain, so the tinted rounded box sits inside
    // the margins rather than filling them; GAP gets 14dp at the bottom, every other brand 16dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimen20dp,
                top = dimen16dp,
                end = dimen20dp,
                bottom = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) dimen14dp else dimen16dp
            )
            .background(color = Color(0xFFFFF9F9), RoundedCornerShape(dimen6dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no content description, accessibility services skip the icon and announce only the
        // text.
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = null,
            modifier = Modifier
                .padding(dimen16dp),
            tint = redD0
        )
        Text(
            text = errorMessage.capitalizeSentences(),
            style = style
        )
    }
}

private fun getErrorTextStyle(): TextStyle {
    // The when has no else branch, so it compiles only while it covers every Brand value; each
    // brand gets 14sp in its own regular font.
    return when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP -> TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.gap_sans_regular))
        )
        Brand.OldNavy -> TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.on_sans_regular))
        )
        Brand.BananaRepublic -> TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.lynstone_regular))
        )
        Brand.Athleta -> TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.phantom_regular))
        )
    }
}

@Preview
@Composable
fun ErrorMessagePreview() {
    ErrorMessage("Select a size & length before adding to bag")
}

@Preview
@Composable
fun ErrorMessagePreview2() {
    ErrorMessage("We’re sorry, your . selection just sold out. Other sizes or colors may be available.")
}
