/*
 * Draws a full-width Material 3 button for bottom sheets, with a labelLarge text label, and shows
 * it under each brand in previews. The composable takes its colours and height as arguments, and
 * the previews only change the brand held by the shared BrandManager singleton before composing
 * it.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp

/**
 * Reusable primary bottom-sheet button that fills the available width.
 *
 * Parameter details:
 * - [text]: Button label text provided by feature/presentation layer.
 * - [onClick]: Callback executed on button click.
 * - [modifier]: Modifier from the caller for placement customization.
 * - [height]: Button height, defaults to [dimen48dp].
 * - [containerColor]: Background color override. Defaults to primary.
 * - [contentColor]: Content color override. Defaults to onPrimary.
 */
@Composable
fun BottomSheetPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = dimen48dp,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary
) {
    // When the caller passes no colours, the defaults are read from MaterialTheme.colorScheme, so
    // they follow whatever theme encloses the call. The caller's modifier comes first in the
    // chain, with full width and the given height added after it.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    ) {
        // The label takes labelLarge from the enclosing theme's typography; arguments can override
        // only its colour, not its style.
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPrimary_GAP() {
    // Assigning the brand changes a shared singleton, so the value stays set after this preview
    // and any later reader sees it.
    BrandManager.INSTANCE.currentBrand = Brand.GAP
    BottomSheetPrimaryButton(text = "Save", {})
}

@Preview(showBackground = true)
@Composable
private fun PreviewPrimary_ON() {
    BrandManager.INSTANCE.currentBrand = Brand.OldNavy
    BottomSheetPrimaryButton(text = "Save", {})
}

@Preview(showBackground = true)
@Composable
private fun PreviewPrimary_BR() {
    BrandManager.INSTANCE.currentBrand = Brand.BananaRepublic
    BottomSheetPrimaryButton(text = "Save", {})
}

@Preview(showBackground = true)
@Composable
private fun PreviewPrimary_AT() {
    BrandManager.INSTANCE.currentBrand = Brand.Athleta
    BottomSheetPrimaryButton(text = "Save", {})
}
