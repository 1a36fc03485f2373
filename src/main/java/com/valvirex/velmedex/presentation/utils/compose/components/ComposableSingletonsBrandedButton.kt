/*
 * Holds one sample composable lambda in an object field, so every reference reuses the same lambda
 * instance instead of building a new one on each call.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$BrandedButtonKt` {
    // Sample BrandedButton on a gray, wrap-content background.
    internal val `lambda$_1553911857`: @Composable () -> Unit =
        {
            Box(modifier = Modifier.wrapContentSize().background(color = Color.Gray)) {
                // The empty onClick makes the sample button do nothing when tapped.
                BrandedButton(title = "Store Details", onClick = {})
            }
        }
}
