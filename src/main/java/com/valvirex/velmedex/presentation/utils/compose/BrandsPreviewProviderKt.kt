/*
 * Wraps preview content in the theme for one brand and puts a label with that brand above it. It
 * first sets the shared brand on BrandManager and then builds the surface and theme. This order
 * means theme code that reads the current brand sees the brand being previewed.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

@Composable
fun BrandsPreview(brand: Brand, content: @Composable () -> Unit) {
    // This is written during composition and before VelmedexTheme runs, so the preview composed last
    // leaves its brand as the shared value.
    BrandManager.INSTANCE.currentBrand = brand
    Surface {
        VelmedexTheme{
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label uses the brand's string form.
                Text(text = "Brand: $brand", modifier = Modifier.padding(4.dp))
                Spacer(modifier = Modifier.height(2.dp))
                content()
            }
        }
    }
}
