/*
 * Declares an empty singleton object with no members or state.
 */
package app.theme5

object ThemeDefaults
