/*
 * Stores a single composable lambda in an object, so every use shares one instance drawing the
 * enabled checked checkbox.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CheckboxEnabledCheckedKt` {
    // Shared composable lambda that renders the enabled checked checkbox
    internal val `lambda$1352776472`: @Composable () -> Unit = @Composable {
        // Sized to its content by wrapContentSize.
        CheckboxEnabledChecked(
            modifier = Modifier.wrapContentSize(),
        )
    }
}
