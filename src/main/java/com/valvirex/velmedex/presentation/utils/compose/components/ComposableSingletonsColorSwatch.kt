/*
 * Holds composable overlay lambdas that receive a Shape inside a BoxScope. Each one draws nothing,
 * draws a white ColorStrikeThrough, or draws that strike-through and then a SelectedColorBorder,
 * all using the shape passed in.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ColorSwatchKt` {
    // Overlays that draw nothing.
    internal val `lambda$_1728255565`: @Composable BoxScope.(Shape) -> Unit = { }

    /**
     * Same empty content as the lambda above, but held as a separate instance.
     */
    internal val `lambda$_1145580526`: @Composable BoxScope.(Shape) -> Unit = { }

    internal val `lambda$1399255346`: @Composable BoxScope.(Shape) -> Unit = { }

    internal val `lambda$_1786594946`: @Composable BoxScope.(Shape) -> Unit = { }

    // Overlays with a white strike-through and a selection border.
    internal val `lambda$_428841157`: @Composable BoxScope.(Shape) -> Unit =
        { shape ->
            ColorStrikeThrough(shape = shape, colorStrikeThroughColor = Color.White)
            SelectedColorBorder(shape = shape)
        }

    /**
     * Same content as the lambda above. SelectedColorBorder comes after the strike-through, so
     * inside a Box it is drawn on top of it.
     */
    internal val `lambda$1272257643`: @Composable BoxScope.(Shape) -> Unit =
        { shape ->
            ColorStrikeThrough(shape = shape, colorStrikeThroughColor = Color.White)
            SelectedColorBorder(shape = shape)
        }

    // Overlays with a white strike-through only.
    internal val `lambda$1731001492`: @Composable BoxScope.(Shape) -> Unit =
        { shape ->
            ColorStrikeThrough(shape = shape, colorStrikeThroughColor = Color.White)
        }

    /**
     * Same strike-through-only content as the lambda above, held as its own instance.
     */
    internal val `lambda$1165599316`: @Composable BoxScope.(Shape) -> Unit =
        { shape ->
            ColorStrikeThrough(shape = shape, colorStrikeThroughColor = Color.White)
        }
}
