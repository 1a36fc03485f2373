/*
 * Draws a full-width row with a title on the left and a switch on the right, both styled from the
 * custom theme in the current composition. The switch is controlled: its position comes only from
 * the caller's checked flag, and each toggle is passed back through the callback. Each preview
 * first sets a brand on the brand manager, then composes the row inside the app theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen30dp as dimen30dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.manageAccountColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.manageAccountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.manageAccountFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * Default preview title; the two previews that omit the text argument get it through the parameter
 * default.
 */
private const val BIOMETRICS = "Biometrics"

@Composable
fun BiometricsSwitchRow(title: String, checked: Boolean, onSwitchStateChanged: (Boolean) -> Unit) {
    // Read once per composition; the weight, size and color getters below all take their values
    // from this one theme object.
    val customTheme = localCustomTheme.current
    val manageAccountFontWeights = customTheme.manageAccountFontWeights
    val manageAccountFontSizes = customTheme.manageAccountFontSizes
    val manageAccountColors = customTheme.manageAccountColors

    // SpaceBetween pushes the title and the switch to opposite edges, and CenterVertically keeps
    // the switch level with the text.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimen30dp, vertical = dimen8dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight and size come from the manage-account theme values, but the color is always
        // black.
        Text(
            text = title,
            style =
                MaterialTheme.typography.headlineSmall.copy(
                    fontWeight = manageAccountFontWeights.textLeftOptionWeight,
                    fontSize = manageAccountFontSizes.textLeftOptionSize,
                    color = Color.Black,
                ),
        )

        // The switch only moves when the caller passes the new value back in through checked. Only
        // the four listed color slots are overridden; the rest keep Material defaults.
        Switch(
            checked = checked,
            onCheckedChange = { onSwitchStateChanged(it) },
            colors =
                SwitchDefaults.colors(
                    checkedTrackColor = manageAccountColors.checkedTrackColor,
                    uncheckedThumbColor = manageAccountColors.uncheckedThumbColor,
                    uncheckedTrackColor = manageAccountColors.uncheckedTrackColorSwitch,
                    uncheckedBorderColor = manageAccountColors.uncheckedBorderColor,
                ),
        )
    }
}

@Composable
@Preview
private fun PreviewAccountBottomBiometricsGAP() = AccountBottomBiometricsPreview(brand = Brand.GAP, BIOMETRICS)

@Composable
@Preview
private fun PreviewAccountBottomBiometricsOldNavy() = AccountBottomBiometricsPreview(brand = Brand.OldNavy, BIOMETRICS)

@Composable
@Preview
private fun PreviewAccountBottomBiometricsAthleta() = AccountBottomBiometricsPreview(brand = Brand.Athleta)

@Composable
@Preview
private fun PreviewAccountBottomBiometricsBananaRepublic() = AccountBottomBiometricsPreview(brand = Brand.BananaRepublic)

@Composable
private fun AccountBottomBiometricsPreview(brand: Brand, text: String = BIOMETRICS) {
    // Stores the brand on the manager before the theme is composed, so anything the theme reads
    // from the manager already holds this brand.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // Previews only the checked state, with a no-op callback, so toggling it in the preview
        // has no effect.
        BiometricsSwitchRow(
            title = text,
            checked = true,
            onSwitchStateChanged = {},
        )
    }
}
