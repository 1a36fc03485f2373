/*
 * Holds one composable lambda that shows ToolbarComponent with a sample title, shared as a single
 * instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ToolbarComponentKt` {
    internal val `lambda$1291866339`: @Composable () -> Unit =
        {
            ToolbarComponent(title = "Toolbar Title")
        }
}
