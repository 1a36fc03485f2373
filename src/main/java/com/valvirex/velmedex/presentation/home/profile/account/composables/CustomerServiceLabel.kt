/*
 * Draws one full-width, tappable row for account and customer-service entries. The row shows a
 * text label on the left, an optional indicator image just after the text, and an optional right
 * arrow at the far end. The preview section sets a global brand before wrapping the label in
 * VelmedexTheme. It then renders three variants for each of four brands.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen14dp as dimen14dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/**
 * Even with the default no-op onClick, the row is still clickable and gives touch feedback.
 * Callers only choose which images appear and what a tap does.
 */
@Composable
fun CustomerServiceLabel(
    text: String,
    showIndicator: Boolean = false,
    showIcon: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clickable comes before padding, so the whole padded area is the touch target. SpaceBetween
    // pushes the arrow to the end edge. With no arrow, the text group sits alone at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimen16dp, vertical = dimen14dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Nesting the text and indicator in their own row keeps them side by side. Without it,
        // SpaceBetween would spread them apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight is forced to Normal whatever weight the theme's bodyMedium carries.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium
                    .copy(fontWeight = FontWeight.Normal)
            )

            if (showIndicator) {
                // A null contentDescription makes the image decorative to accessibility services.
                // The 8dp start padding is the only gap between it and the text.
                Image(
                    painter = painterResource(id = R.drawable.ic_privacy_choices),
                    contentDescription = null,
                    modifier = Modifier.padding(start = dimen8dp)
                )
            }
        }

        if (showIcon) {
            // The arrow has no padding of its own. Its distance from the text comes entirely from
            // SpaceBetween.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}

//Previews
private const val GIVE_US_A_CALL_TEXT = "Give Us a Call"
private const val BUY_ONLINE_TEXT = "Buy Online, Pickup In-Store"
private const val PRIVACY_CHOICES_TEXT = "Privacy Choices"

/**
 * Each brand gets three previews, from the plain default row to the row with both images.
 */
@Preview
@Composable
private fun PreviewCustomerServiceLabelNoIndicatorOldNavy() {
    CustomerServiceLabelPreview(Brand.OldNavy)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorOldNavy() {
    CustomerServiceLabelPreview(Brand.OldNavy, BUY_ONLINE_TEXT, showIcon = true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorAndIconOldNavy() {
    CustomerServiceLabelPreview(Brand.OldNavy, PRIVACY_CHOICES_TEXT, true, true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelNoIndicatorGap() {
    CustomerServiceLabelPreview(Brand.GAP)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorGap() {
    CustomerServiceLabelPreview(Brand.GAP, BUY_ONLINE_TEXT, showIcon = true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorAndIconGap() {
    CustomerServiceLabelPreview(Brand.GAP, PRIVACY_CHOICES_TEXT, true, true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelNoIndicatorBananaRepublic() {
    CustomerServiceLabelPreview(Brand.BananaRepublic)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorBananaRepublic() {
    CustomerServiceLabelPreview(Brand.BananaRepublic, BUY_ONLINE_TEXT, showIcon = true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorAndIconBananaRepublic() {
    CustomerServiceLabelPreview(Brand.BananaRepublic, PRIVACY_CHOICES_TEXT, true, true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelNoIndicatorAthleta() {
    CustomerServiceLabelPreview(Brand.Athleta)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorAthleta() {
    CustomerServiceLabelPreview(Brand.Athleta, BUY_ONLINE_TEXT, showIcon = true)
}

@Preview
@Composable
private fun PreviewCustomerServiceLabelWithIndicatorAndIconAthleta() {
    CustomerServiceLabelPreview(Brand.Athleta, PRIVACY_CHOICES_TEXT, true, true)
}

/**
 * With only a brand passed, the defaults give a "Give Us a Call" row with neither image and a
 * no-op click.
 */
@Composable
private fun CustomerServiceLabelPreview(
    brand: Brand,
    text: String = GIVE_US_A_CALL_TEXT,
    showIndicator: Boolean = false,
    showIcon: Boolean = false,
) {
    // The brand is written to shared BrandManager state before VelmedexTheme is composed, so it is
    // in place when the theme and label build. The write is global, so it persists after this
    // preview.
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme {
        CustomerServiceLabel(
            text = text,
            showIndicator = showIndicator,
            showIcon = showIcon,
        )
    }
}
