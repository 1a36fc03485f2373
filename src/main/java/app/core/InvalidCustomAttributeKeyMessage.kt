/*
 * Supplies log text for an invalid custom attribute key that was left in the array.
 */
package app.core

internal object InvalidCustomAttributeKeyMessage : Function0<String> {
    override fun invoke() = "Custom attribute key was invalid. Not removing from attribute array."
}
