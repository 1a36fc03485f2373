/*
 * Supplies the fixed log text used when a session fails to open.
 */
package app.core

internal object SessionOpenFailedMessage : Function0<String> {
    override fun invoke() = "Failed to open session."
}
