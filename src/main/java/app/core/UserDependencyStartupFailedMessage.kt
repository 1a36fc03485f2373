/*
 * Supplies the fixed log text for a failed user dependency manager startup.
 */
package app.core

internal object UserDependencyStartupFailedMessage : Function0<String> {
    override fun invoke() = "Failed to startup user dependency manager."
}
