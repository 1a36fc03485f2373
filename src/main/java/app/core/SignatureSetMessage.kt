/*
 * Builds log text announcing the signature being set, with the value included verbatim.
 */
package app.core

internal class SignatureSetMessage(val signature: String) : Function0<String> {
    override fun invoke() = "Setting signature to: $signature"
}
