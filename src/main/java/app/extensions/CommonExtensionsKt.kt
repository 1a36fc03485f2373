package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Removes the characters in the range A-z (ASCII letters and the symbols between 'Z' and 'a')
 * from the string and returns the result.
 *
 * @return The string with those characters removed.
 */
inline fun String.removeNonLetters(): String {
    // [A-z] spans the ASCII codes from 'A' to 'z', which include [ \ ] ^ _ and the backtick.
    // Digits, other symbols and non-ASCII letters are kept. For example, "AB-12_c" becomes "-12".
    return this.replace("[A-z]".toRegex(), "")
}

/**
 * Returns a Locale object for the US region.
 *
 * @return A Locale object for the US region.
 */
fun getUsLocale(): Locale {
    // This is a fixed locale, so formatting and case mapping do not change with the device's
    // language.
    return Locale.US
}

/**
 * Returns a Drawable object for the given resource ID, using the provided Context.
 *
 * @param resourceId The resource ID of the drawable to retrieve.
 * @return The Drawable object for the given resource ID, or null if it cannot be found.
 */
inline fun Context.getDrawableById(resourceId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resourceId)
}

/**
 * Returns the non-null value if it is not null, otherwise returns the provided [other] value.
 *
 * @param T The type of the value.
 * @param other The value to be returned if the original value is null.
 * @return The non-null value if it is not null, otherwise returns the provided [other] value.
 */
fun <T : Any> T?.firstNonNull(other: T): T = this ?: other
