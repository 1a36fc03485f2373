/*
 * Supplies the prefix text logged when logging a request throws.
 */
package app.core

internal object RequestLogExceptionMessage : Function0<String> {
    override fun invoke() = "Exception while logging request: "
}
