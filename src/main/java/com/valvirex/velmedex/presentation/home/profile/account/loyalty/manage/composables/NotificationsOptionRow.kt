/*
 * Draws one full-width settings row with a black title on the left and a styled call-to-action
 * label on the right. Sizes, weights and the label color come from the custom theme held in
 * LocalCustomTheme. The row and the label both forward taps to the same optional onClick, and both
 * are disabled when onClick is null. Each preview sets a brand on BrandManager and then composes
 * the row inside VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen30dp as dimen30dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.manageAccountColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.manageAccountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.manageAccountFontWeights

@Composable
fun NotificationsOptionRow(
    title: String,
    ctaTitle: String,
    underlined: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The three theme objects are read once per composition and shared by both Text calls below.
    val manageAccountFontWeights = LocalCustomTheme.current.manageAccountFontWeights
    val manageAccountFontSizes = LocalCustomTheme.current.manageAccountFontSizes
    val manageAccountColors = LocalCustomTheme.current.manageAccountColors

    // indication = null removes the ripple, so a tap gives no visual feedback. enabled = onClick
    // != null leaves the row inert, with no click semantics, when no handler is passed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                enabled = onClick != null
            ) { onClick?.invoke() }
            .padding(horizontal = dimen30dp, vertical = dimen8dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = title,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = manageAccountFontSizes.textLeftOptionSize,
                fontWeight = manageAccountFontWeights.textLeftOptionWeight,
                color = Color.Black
            )
        )

        // The label has its own clickable with a separately remembered interaction source. A tap
        // on the label is taken by this inner clickable rather than the row's, so onClick runs
        // once per tap, not twice.
        Text(
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                enabled = onClick != null
            ) { onClick?.invoke() },
            text = ctaTitle,
            textDecoration = if (underlined) TextDecoration.Underline else TextDecoration.None,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = manageAccountFontSizes.textRightOptionSize,
                fontWeight = manageAccountFontWeights.textRightOptionWeight,
                color = manageAccountColors.textRightOptionColor
            )
        )
    }
}

//Previews

private const val NOTIFICATIONS = "Notifications"
/**
 * These strings are used only by the previews; real callers of NotificationsOptionRow pass their
 * own text.
 */
private const val GO_TO_SETTINGS = "Go to Settings"

@Preview
@Composable
private fun PreviewAccountBottomNotificationsGAP() {
    AccountBottomNotificationsPreview(
        brand = Brand.GAP,
        title = NOTIFICATIONS
    )
}

@Preview
@Composable
private fun PreviewAccountBottomNotificationsOldNavy() {
    AccountBottomNotificationsPreview(
        brand = Brand.OldNavy,
        title = NOTIFICATIONS
    )
}

@Preview
@Composable
private fun PreviewAccountBottomNotificationsAthleta() {
    // This call relies on the default title, NOTIFICATIONS, which the two previews above pass
    // explicitly.
    AccountBottomNotificationsPreview(
        brand = Brand.Athleta
    )
}

@Preview
@Composable
private fun PreviewAccountBottomNotificationsBananaRepublic() {
    AccountBottomNotificationsPreview(
        brand = Brand.BananaRepublic
    )
}

@Composable
private fun AccountBottomNotificationsPreview(
    brand: Brand,
    title: String = NOTIFICATIONS,
    ctaTitle: String = GO_TO_SETTINGS,
    underlined: Boolean = false,
) {
    // The brand is set before VelmedexTheme is composed. Because it updates the shared
    // BrandManager.INSTANCE, that brand stays current after the preview renders.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // onClick is omitted, so the previews always show the disabled, non-clickable state.
        NotificationsOptionRow(title = title, ctaTitle = ctaTitle, underlined = underlined)
    }
}
