/*
 * Hosts themed Compose content inside view-based layouts through one ComposeView extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Sets a ComposeView's content with VelmedexTheme wrapper.
 * Also configures the view composition strategy to dispose when the view tree lifecycle is destroyed.
 */
fun ComposeView.setVelmedexThemedContent(content: @Composable () -> Unit) {
    // Disposal follows the view tree's lifecycle owner rather than window detachment, so content
    // survives detach and reattach while that lifecycle lives.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        VelmedexTheme(content = content)
    }
}
