/*
 * Sealed, so a when over Start and End can be exhaustive.
 */
package app.digest

sealed class Kind {
    object Start: Kind()
    object End: Kind()
}
