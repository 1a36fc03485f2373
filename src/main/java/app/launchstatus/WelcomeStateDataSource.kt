/*
 * Declares storage for a welcome flag that can be read and set, but has no way to be cleared.
 */
package app.launchstatus

interface WelcomeStateDataSource {
    fun isWelcomeShown() : Boolean
    fun markWelcomeShown()
}
