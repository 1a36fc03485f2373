package app.compose

import androidx.compose.ui.Modifier

/**
 * Applies [trueModifier] lambda to the [Modifier] when [condition] evaluates to true, otherwise
 * [falseModifier] is used.
 */
inline fun Modifier.ifElse(
    condition: Boolean,
    trueModifier: Modifier.() -> Modifier,
    falseModifier: Modifier.() -> Modifier,
): Modifier {
    // Both lambdas run on this receiver, so they extend the existing chain rather than starting a
    // new Modifier.
    return if (condition) trueModifier() else falseModifier()
}

/**
 * Applies [conditionalModifier] lambda to the [Modifier] when [condition] evaluates to true.
 * Example:
 *
 * ```
 * Modifier
 *   .thenIf(isVisible) { background(Color.Red) }
 * ```
 */
inline fun Modifier.thenIf(condition: Boolean, conditionalModifier: Modifier.() -> Modifier): Modifier =
    when {
        // When the condition is false, the chain is returned unchanged.
        condition -> conditionalModifier()
        else -> this
    }
