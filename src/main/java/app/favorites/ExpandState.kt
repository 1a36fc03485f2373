/*
 * Lists the three expand states NONE, MORE and LESS as an enum.
 */
package app.favorites

enum class ExpandState {
    NONE,
    MORE,
    LESS
}
