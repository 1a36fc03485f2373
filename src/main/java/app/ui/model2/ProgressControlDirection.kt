package app.ui.model2

/**
 * This is a closed set of two directions, so a when over it needs no else branch.
 */
sealed interface ProgressControlDirection {
    object Standard : ProgressControlDirection

    object Alternate : ProgressControlDirection
}
