/*
 * Bridges a view-based inline campaign into Compose. One remembered pixel height is shared by both
 * size handlers and the layout modifier. A handler resizes the view's own layout params and then
 * writes that state, which recomposes the AndroidView at the matching height.
 */
package com.garnora.granifysdk.campaigns.inlineView

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Beltato inline campaign composable.
 *
 * Renders a [BeltatoInlineView] of the given [label] inside an [AndroidView]. The composable
 * sizes itself based on the campaign height reported by the underlying view and pins its host
 * container in the Compose hierarchy while that height is greater than zero.
 *
 * @param label the [BeltatoInlineViewLabel] assigned to the inline view.
 */
@Composable
fun BeltatoInlineComposable(label: BeltatoInlineViewLabel) {
    // Starts at 0 px, so the view is laid out with no height until a handler reports a size.
    val containerHeight = remember { mutableIntStateOf(0) }

    val pinnableContainer = LocalPinnableContainer.current
    DisposableEffect(pinnableContainer, containerHeight.intValue > 0) {
        // Pins once while the height is positive and releases the handle when the height returns
        // to 0 or the composable leaves; skipped when no pinnable container is present.
        val handle = if (containerHeight.intValue > 0) pinnableContainer?.pin() else null
        onDispose { handle?.release() }
    }

    val density = LocalDensity.current

    // The pixel height is converted to Dp with the current density: for example, 300 px at density
    // 2.0 gives 150.dp.
    AndroidView(
        modifier = Modifier
            .height(with(density) { containerHeight.intValue.toDp() })
            .fillMaxWidth(),
        factory = { context ->
            BeltatoInlineView(context, null).also {
                // The label is set once, when the factory creates the view.
                it.setLabel(label)
                // The state write must follow the layout-param change so the Compose height and
                // the view height agree.
                it.setExpandHandler { view, newHeight ->
                    val layoutParams = view.layoutParams
                    layoutParams.height = newHeight
                    view.layoutParams = layoutParams
                    containerHeight.intValue = newHeight
                }
                // Collapsing to 0 also returns the Compose height to 0, which releases the pin.
                it.setCollapseHandler { view, newHeight ->
                    val layoutParams = view.layoutParams
                    layoutParams.height = newHeight
                    view.layoutParams = layoutParams
                    containerHeight.intValue = newHeight
                }
            }
        }
    )
}
