/*
 * Renders the order-confirmation "thank you" section and four brand previews of it.
 * ThankYouItemComposable reads display strings and an optional icon from the model. It reads the
 * brand from the shared BrandManager.INSTANCE.currentBrand, which sets the close button's size and
 * side and the order-id colour. Taps go out only through the two callbacks, and the composable
 * keeps no state of its own. Each preview writes the brand into that singleton before composing,
 * so the same code shows each brand's variant.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import com.fullstory.compose.fsMask
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.CloseButtonSize as closeButtonSize
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.CloseButton
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette as localCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights as localCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing as localCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight as localCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography as localCustomTypography
import com.valvirex.velmedex.presentation.utils.compose.LineHeight24 as lineHeight24
import com.valvirex.velmedex.presentation.utils.compose.OrderConfirmationIconSize as orderConfirmationIconSize
import com.valvirex.velmedex.presentation.utils.compose.OrderConfirmationThankYouSectionSpacing as orderConfirmationThankYouSectionSpacing

@Composable
fun ThankYouItemComposable(
    model: NewOrderConfirmationItem.OrderConfirmationThankYouItem,
    onCloseButtonClick: () -> Unit,
    onOrderIdClick: () -> Unit
) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambda below.
    val orderIdContentDescription = stringResource(id = R.string.text_order_confirmation_thank_you_order_id)
    val thankYouContentDescription = stringResource(id = R.string.text_order_confirmation_thank_you_icon)
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and close button share this Box, so they overlap on the same top row rather
        // than stacking, and the Box is as tall as the taller of the two.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // When icon is null, as for Brand.Athleta in the previews, no Image is drawn and the
            // row holds only the close button.
            model.icon?.let { nonNullIcon ->
                Image(
                    painter = painterResource(nonNullIcon),
                    modifier = Modifier
                        .size(orderConfirmationIconSize)
                        .align(Alignment.TopCenter),
                    contentDescription = thankYouContentDescription
                )
            }
            // Gap places a larger close button on the leading side; other brands use the trailing side
            val isGap = BrandManager.INSTANCE.currentBrand == Brand.GAP
            // For example, Brand.GAP gives a dimen40dp button at TopStart, and every other brand
            // gets closeButtonSize at TopEnd. Because clickable comes after size, the tap area
            // matches the chosen size.
            val size = if (isGap) dimen40dp else closeButtonSize
            val alignmentCloseButton = if (isGap) Alignment.TopStart else Alignment.TopEnd
            CloseButton(
                modifier = Modifier.size(size)
                    .align(alignmentCloseButton)
                    .clickable { onCloseButtonClick() }
            )
        }

        Spacer(modifier = Modifier.height(dimen20dp))

        // The whole order-id line is one tap target that calls onOrderIdClick.
        Text(
            modifier = Modifier
                .clickable {
                    onOrderIdClick()
                }
                .semantics {
                    // This replaces what accessibility services announce for this Text, so they
                    // read the fixed resource string instead of model.orderText.
                    contentDescription = orderIdContentDescription
                },
            text = model.orderText,
            color = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) Color.Black
                else MaterialTheme.colorScheme.primary,
            style = localCustomTypography.current.orderConfirmationOrderIdTextStyle,
            fontWeight = localCustomFontWeights.current.orderConfirmationIdWeight,
            letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            textAlign = TextAlign.Center
        )

        // Unlike the order id, the header's colour and weight are fixed and do not depend on the
        // brand.
        Spacer(modifier = Modifier.height(dimen8dp))

        // heading() marks the header for accessibility heading navigation. fsMask masks this text
        // in session capture because the header can carry a personalised greeting.
        Text(
            modifier = Modifier
                .semantics { heading() }
                .fsMask(),
            text = model.header,
            color = Color.Black,
            style = localCustomTypography.current.gapOrderConfirmTitleStyle,
            fontWeight = FontWeight.Medium,
            letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight24
        )

        // The label below comes from a string resource rather than the model, so it is the same
        // for every order.
        Spacer(modifier = Modifier.height(orderConfirmationThankYouSectionSpacing))

        Text(
            text = stringResource(id = R.string.text_order_confirmation_thank_you_email_to),
            color = localCustomColorsPalette.current.orderConfirmationEmailedToTextColor,
            style = localCustomTypography.current.brandedLargeTextStyle,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            lineHeight = localCustomLineHeight.current.orderConfirmationDescriptionLineHeight
        )

        // The email is masked like the header, and no Spacer precedes it, so it sits directly
        // under the label.
        Text(
            modifier = Modifier.fsMask(),
            text = model.email,
            color = localCustomColorsPalette.current.orderConfirmationEmailTextColor,
            style = localCustomTypography.current.brandedLargeTextStyle,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            lineHeight = localCustomLineHeight.current.orderConfirmationDescriptionLineHeight
        )
    }
}

@PreviewFontScale
@Preview(name = "GAP Portrait light")
@Preview(
    name = "GAP Landscape light",
    device = "spec:width=592dp,height=360dp"
)
@Composable
private fun ThankYouItemPreviewGAP(
    modifier: Modifier = Modifier
) {
    // Each wrapper passes a single Brand value, and all composition is left to the shared
    // ThankYouItemPreview.
    ThankYouItemPreview(brand = Brand.GAP)
}

@PreviewFontScale
@Preview(name = "ON Portrait light")
@Preview(
    name = "ON Landscape light",
    device = "spec:width=592dp,height=360dp"
)
@Composable
private fun ThankYouItemPreviewON(
    modifier: Modifier = Modifier
) {
    ThankYouItemPreview(brand = Brand.OldNavy)
}

@PreviewFontScale
@Preview(name = "BR Portrait light")
@Preview(
    name = "BR Landscape light",
    device = "spec:width=592dp,height=360dp"
)
@Composable
private fun ThankYouItemPreviewBR(
    modifier: Modifier = Modifier
) {
    ThankYouItemPreview(brand = Brand.BananaRepublic)
}

@PreviewFontScale
@Preview(name = "AT Portrait light")
@Preview(
    name = "AT Landscape light",
    device = "spec:width=592dp,height=360dp"
)
@Composable
private fun ThankYouItemPreviewAT(
    modifier: Modifier = Modifier
) {
    ThankYouItemPreview(brand = Brand.Athleta)
}

/**
 * Builds a sample model for one brand and draws it on white under the app theme, with the brand
 * name as a label above it.
 */
@Composable
private fun ThankYouItemPreview(brand: Brand) {
    // Because the when is used as an expression, it must cover every Brand. Adding a Brand value
    // therefore fails to compile until a branch is added here.
    val iconRes: Int? = when (brand) {
        Brand.GAP -> R.drawable.ic_thank_you_gap
        Brand.OldNavy -> R.drawable.ic_thank_you_on
        Brand.BananaRepublic -> R.drawable.ic_thank_you_br
        Brand.Athleta -> null
    }
    // This writes the shared singleton during composition. It must happen before
    // ThankYouItemComposable runs, because that composable reads currentBrand to pick the
    // close-button layout and order-id colour.
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The brand label lets each rendered preview be told apart at a glance.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "${brand.brandName.uppercase()}",
                )
                // The sample header has an embedded newline, which shows how two-line wrapping
                // looks under lineHeight24. The callbacks are no-ops because previews have nowhere
                // to navigate.
                ThankYouItemComposable(
                    model = NewOrderConfirmationItem.OrderConfirmationThankYouItem(
                        orderText = "Order #THYK38U",
                        header = "Thank you for your purchase,\nAlex!",
                        email = "someone@mail.example",
                        icon = iconRes,
                    ),
                    onCloseButtonClick = {},
                    onOrderIdClick = {}
                )

            }
        }
    }
}
