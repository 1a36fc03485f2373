/*
 * Keeps one composable lambda in an object, so every caller reuses the same instance that draws
 * the disabled checked checkbox.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CheckboxDisabledCheckedKt` {
    // Shared composable lambda that renders the disabled checked checkbox
    internal val `lambda$1437110028`: @Composable () -> Unit = @Composable {
        // The checkbox takes only its own measured size.
        CheckboxDisabledChecked(
            modifier = Modifier.wrapContentSize(),
        )
    }
}
