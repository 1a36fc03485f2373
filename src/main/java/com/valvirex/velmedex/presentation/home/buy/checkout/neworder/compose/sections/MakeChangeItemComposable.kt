/*
 * Renders the "need to make a change" block on the order confirmation screen: a centered heading,
 * then one paragraph whose middle phrase acts as a link to the order details. The paragraph is
 * built as an AnnotatedString with three pieces: a styled first segment, the tagged and styled
 * link phrase, and a styled second segment. The link phrase is marked with ORDER_DETAILS_TAG, and
 * the click handler looks for that tag at the tapped character. Tapping it calls
 * onGoToOrderDetails, and tapping anywhere else does nothing. Previews render the block once per
 * Brand value under the app theme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun MakeChangeItemComposable(
    onGoToOrderDetails: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = dimen24dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The string resource is recased to sentence case at runtime, so its casing in the
        // resources file does not decide what is shown.
        Text(
            text = stringResource(id = R.string.text_order_confirmation_need_to_make_a_change).toCase(CaseType.SENTENCE),
            color = Color.Black,
            fontWeight = LocalCustomFontWeights.current.orderConfirmationHeaderWeight,
            letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            textAlign = TextAlign.Center,
            lineHeight = LocalCustomLineHeight.current.orderSummaryBoldTitleLineHeight,
            style = LocalCustomTypography.current.brandedLargeTextStyle
        )

        Spacer(modifier = Modifier.height(dimen4dp))

        // The same AnnotatedString instance is both rendered and queried in onClick, so the
        // offsets the click reports line up with the annotation ranges.
        val ordersDetails = getOrderDetailsAnnotatedString()
        // Querying with start and end both equal to the tapped offset returns only annotations
        // whose range covers that character. A tap inside the link phrase finds the tag, and a tap
        // on either description segment finds nothing and is ignored.
        ClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen4dp),
            style = TextStyle(textAlign = TextAlign.Center),
            text = ordersDetails,
            onClick = { offset ->
                ordersDetails.getStringAnnotations(ORDER_DETAILS_TAG, offset, offset).firstOrNull()?.let {
                    onGoToOrderDetails()
                }
            }
        )
    }
}

@Composable
private fun getOrderDetailsAnnotatedString(): AnnotatedString {
    // Appends go in a fixed order: first segment, space, link phrase, space, second segment. The
    // link range depends on everything appended before it.
    return buildAnnotatedString {
        appendStyledText(
            text = stringResource(R.string.text_order_confirmation_need_to_make_a_change_description_first),
            style = LocalCustomTypography.current.brandedLargeTextStyle.copy(
                color = LocalCustomColorsPalette.current.orderSummaryBoldTitleTextColor,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
                lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight,
            )
        )
        // SPACE is a no-break space (U+00A0), so a line wrap cannot fall between the link phrase
        // and its neighbouring words.
        append(SPACE)
        // The link range runs from linkStart up to but not including linkEnd. For example, a
        // 10-character first segment plus the space gives linkStart 11, and a 13-character phrase
        // gives linkEnd 24.
        val linkStart = this.length
        append(stringResource(R.string.text_order_confirmation_need_to_make_a_change_order_details))
        val linkEnd = this.length
        // Only the tag is checked when clicked; the annotation text itself is never read.
        addStringAnnotation(
            tag = ORDER_DETAILS_TAG,
            annotation = "Order Details",
            start = linkStart,
            end = linkEnd,
        )
        // The style is added over the recorded range instead of pushed, so it covers exactly the
        // link characters and nothing appended after them.
        addStyle(
            style = LocalCustomTypography.current.orderConfirmationOrderIdTextStyle.copy(
                color = LocalCustomColorsPalette.current.orderSummaryButtonTextColor,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationButtonTextWeight,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            ).toSpanStyle(),
            start = linkStart,
            end = linkEnd
        )
        append(SPACE)
        appendStyledText(
            text = stringResource(R.string.text_order_confirmation_need_to_make_a_change_description_second),
            style = LocalCustomTypography.current.brandedLargeTextStyle.copy(
                color = LocalCustomColorsPalette.current.orderSummaryBoldTitleTextColor,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
                lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight,
            )
        )
    }
}

/**
 * Applies a style to just this appended text. Popping in finally means that even if the append
 * throws, the style does not spill onto later text.
 */
private fun AnnotatedString.Builder.appendStyledText(
    text: String,
    style: TextStyle
) {
    val spanStyleIndex = pushStyle(style.toSpanStyle())
    try {
        append(text)
    } finally {
        pop(spanStyleIndex)
    }
}

/**
 * Must match the tag used in the click query, or taps on the link would never be recognised.
 */
private const val ORDER_DETAILS_TAG = "ORDER_DETAILS"
private const val SPACE = "\u00A0"

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun MakeChangeItemComposablePreviewGAP() {
    MakeChangeItemComposablePreview(Brand.GAP)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun MakeChangeItemComposablePreviewON() {
    MakeChangeItemComposablePreview(Brand.OldNavy)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun MakeChangeItemComposablePreviewBR() {
    MakeChangeItemComposablePreview(Brand.BananaRepublic)
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun MakeChangeItemComposablePreviewAT() {
    MakeChangeItemComposablePreview(Brand.Athleta)
}

/**
 * Sets the global current brand before the theme is composed, so the theme and the
 * CompositionLocals read the brand-specific values. The setting stays in place after the preview.
 */
@Composable
private fun MakeChangeItemComposablePreview(brand: Brand) {
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        MakeChangeItemComposable(
            onGoToOrderDetails = {}
        )
    }
}
