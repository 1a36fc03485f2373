/*
 * Locale and null-default helpers; valueOrDefault returns the receiver unless null.
 */
package app.ext

import java.util.Locale

fun usLocale(): Locale = Locale.US

fun <T> T?.valueOrDefault(default: T): T {
    return when (this) {
        null -> default
        else -> this
    }
}
