/*
 * Closed set of six singleton choices, First through Sixth, so a when over them can be exhaustive.
 */
package app.layout.model

sealed interface Choice {
    object First : Choice

    object Second : Choice

    object Third : Choice

    object Fourth : Choice

    object Fifth : Choice

    object Sixth : Choice
}
