/*
 * Renders CheckoutPreviewHeaderSection in the IDE preview pane with a fixed header item whose
 * screen number is shown, so the section can be checked without running checkout. The checkout
 * colors are read inside VelmedexTheme and passed in, since the section takes its colors as a
 * parameter.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors

@Preview(showBackground = true)
@Composable
private fun CheckoutPreviewHeaderSectionPreview() {
    VelmedexTheme {
        val colors = localCustomTheme.current.checkoutColors

        CheckoutPreviewHeaderSection(
            item = CheckoutPreviewItem.CheckoutPreviewHeaderItem(
                text = R.string.text_checkout_preview_continue_as_guest_header,
                showAsActive = true,
            ),
            colors = colors,
        )
    }
}
