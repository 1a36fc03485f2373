/*
 * Closed set of four singleton options, so a when over them can be exhaustive.
 */
package app.layout.model

sealed interface Option {
    object First : Option

    object Second : Option

    object Third : Option

    object Fourth : Option
}
