/*
 * Supplies the content for a continue-as-guest button. The text is a localized header string
 * converted to sentence case, centered and drawn in white.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

// Label shown inside the continue-as-guest button
@Composable
fun RowScope.ContinueAsGuestButtonContent() {
    // The RowScope receiver means it can only be called in a row context such as a Button's
    // content lambda. Copying labelLarge keeps its other style attributes and changes only the
    // color.
    Text(
        text = stringResource(id = R.string.text_checkout_preview_continue_as_guest_header)
            .toCase(CaseType.SENTENCE),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge.copy(color = Color.White),
    )
}
