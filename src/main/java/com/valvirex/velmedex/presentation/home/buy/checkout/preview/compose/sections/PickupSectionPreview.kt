/*
 * Previews PickupSection, reading the checkout colors and shared corner radius from
 * localCustomTheme and passing them straight in.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius

@Composable
@Preview
private fun PickupSectionPreview() {
    val theme = localCustomTheme.current
    // Both arguments are positional, so they must stay in PickupSection's parameter order.
    PickupSection(
        theme.checkoutColors,
        theme.appCornerRadius,
    )
}
