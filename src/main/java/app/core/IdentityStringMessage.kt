/*
 * Wraps a ready-made string so it can be passed where a message supplier is expected.
 */
package app.core

internal class IdentityStringMessage(val message: String) : Function0<String> {
    override fun invoke() = message
}
