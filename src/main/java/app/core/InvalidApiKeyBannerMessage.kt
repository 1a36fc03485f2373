/*
 * Supplies one asterisk-framed banner row reporting an invalid API key and endpoint combination.
 */
package app.core

internal object InvalidApiKeyBannerMessage : Function0<String> {
    override fun invoke() = "**  The current API key/endpoint combination is invalid. This   **"
}
