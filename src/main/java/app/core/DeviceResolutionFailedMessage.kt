/*
 * Supplies the fixed log text used when device resolution cannot be obtained.
 */
package app.core

internal object DeviceResolutionFailedMessage : Function0<String> {
    override fun invoke() = "Failed to obtain device resolution"
}
