/*
 * Extension helpers for Compose modifiers: conditional chaining, click handlers without visual
 * indication, accessibility semantics, and per-side padding with a shared fallback. The click
 * helpers are composable because each remembers its own MutableInteractionSource, so they can only
 * be called during composition, while the rest work anywhere.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * When condition is false the receiver is returned unchanged, so the lambda never runs and adds
 * nothing to the chain.
 */
inline fun Modifier.modifyOnlyIf(
    condition: Boolean,
    crossinline conditionalModifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) this.conditionalModifier() else this
}

/**
 * Exactly one lambda runs, and both build on the same receiver chain.
 */
inline fun Modifier.modifyIf(
    condition: Boolean,
    crossinline trueModifier: Modifier.() -> Modifier,
    crossinline falseModifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) this.trueModifier() else this.falseModifier()
}

/** Same as [clickable], but without showing indication effects (ripple effect, etc.). */
@Composable
fun Modifier.clickableWithoutIndication(
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier {
    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClickLabel = onClickLabel,
        onClick = onClick
    )
}

/** Same as [combinedClickable], but with only onLongClick and without showing indication effects (ripple effect, etc.). */
@Composable
fun Modifier.longClickableWithoutIndication(
    onLongClickLabel: String? = null,
    onLongClick: () -> Unit
): Modifier {
    return combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onLongClickLabel = onLongClickLabel,
        onLongClick = onLongClick,
        onClick = {}
    )
}

/** Same as [combinedClickable], but without showing indication effects (ripple effect, etc.). */
@Composable
fun Modifier.clickEventsWithoutIndication(
    onClickLabel: String? = null,
    onLongClickLabel: String? = null,
    onClick: () -> Unit,
    onLongClick: () -> Unit
): Modifier {
    return combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClickLabel = onClickLabel,
        onLongClickLabel = onLongClickLabel,
        onLongClick = onLongClick,
        onClick = onClick
    )
}

fun Modifier.contentDescription(content: String): Modifier = semantics {
    // Sets the text screen readers announce for this element.
    contentDescription = content
}

fun Modifier.contentDescription(content: String, mode: LiveRegionMode): Modifier = semantics {
    contentDescription = content
    // The live region makes accessibility services announce later changes to the description,
    // politely or assertively depending on mode.
    liveRegion = mode
}

fun Modifier.allButOnePadding(
    top: Dp? = null,
    bottom: Dp? = null,
    start: Dp? = null,
    end: Dp? = null,
    others: Dp = 0.dp
): Modifier {
    // Each side uses its own value when given and otherwise falls back to others, so top = 8.dp
    // with others = 16.dp gives 8 on top and 16 on the remaining three sides.
    return padding(
        start = start ?: others,
        top = top ?: others,
        end = end ?: others,
        bottom = bottom ?: others
    )
}
