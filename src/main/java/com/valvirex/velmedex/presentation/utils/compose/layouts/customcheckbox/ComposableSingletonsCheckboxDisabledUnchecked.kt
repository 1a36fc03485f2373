/*
 * Holds one reusable composable lambda, so callers share a single instance that draws the disabled
 * unchecked checkbox.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CheckboxDisabledUncheckedKt` {
    // Shared composable lambda that renders the disabled unchecked checkbox
    internal val `lambda$857427326`: @Composable () -> Unit = @Composable {
        // wrapContentSize keeps it at its own measured size.
        CheckboxDisabledUnchecked(
            modifier = Modifier.wrapContentSize(),
        )
    }
}
