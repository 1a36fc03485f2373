/*
 * Keeps one shared composable lambda in an object, so every caller reuses the instance that draws
 * the enabled unchecked checkbox.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CheckboxEnabledUncheckedKt` {
    // Shared composable lambda that renders the enabled unchecked checkbox
    internal val `lambda$_1220434568`: @Composable () -> Unit = @Composable {
        // The checkbox takes only its own size.
        CheckboxEnabledUnchecked(
            modifier = Modifier.wrapContentSize(),
        )
    }
}
