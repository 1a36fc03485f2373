/*
 * Holds one sample composable lambda for BrandedOutlinedButton in an object field, so every
 * reference shares that instance instead of creating a new lambda.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$BrandedOutlinedButtonKt` {
    // Sample BrandedOutlinedButton on a gray, wrap-content background.
    internal val `lambda$635886783`: @Composable () -> Unit =
        {
            Box(modifier = Modifier.wrapContentSize().background(color = Color.Gray)) {
                // The empty onClick makes the sample button do nothing when tapped.
                BrandedOutlinedButton(title = "Store Details", onClick = {})
            }
        }
}
