/*
 * Stateless helpers for device naming, UTC timestamp formatting, font detection, hex color parsing
 * and error description. Each function works only on its arguments or platform build constants, so
 * the calls need no order. Each date-format request builds a fresh SimpleDateFormat, so callers
 * never share one mutable formatter.
 */
package app.android.helpers

import android.graphics.Typeface
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import okhttp3.ResponseBody
import retrofit2.HttpException

object AppUtils {
    /**
     * Title-cases the first character only when it is lower case, so "pixel" becomes "Pixel".
     * Empty text is returned unchanged.
     */
    private fun capitalizeFirst(text: String): String {
        return if (text.length > 0) {
            val sb = StringBuilder()
            val charAt = text[0]
            sb.append(if (charAt.isLowerCase()) charAt.titlecase(Locale.ENGLISH) else charAt.toString()).append(text.substring(1)).toString()
        } else {
            text
        }
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val str = Build.MODEL
        // The prefix check is case-sensitive. Manufacturer "Google" with model "Google Pixel"
        // yields just "Google Pixel", so the brand is not repeated, while "samsung" with "SM-G9"
        // yields "Samsung SM-G9".
        if (str.startsWith(manufacturer)) {
            return capitalizeFirst(str)
        }
        val capitalizeFirst = capitalizeFirst(manufacturer)
        return capitalizeFirst + " " + str
    }

    fun createUtcDateFormat(): SimpleDateFormat {
        // The quoted 'Z' is literal text, not a zone pattern, so only the UTC zone set on the next
        // line makes that suffix accurate.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat
    }

    /**
     * The UTC date format of events and timings; a new instance on every read, as above.
     */
    val roktDateFormat: SimpleDateFormat
        get() = createUtcDateFormat()

    fun isFontInstalled(familyName: String): Boolean {
        val lowerCase = familyName.lowercase(Locale.ENGLISH)
        // Typeface.create falls back to the default typeface for an unknown family, so any other
        // result is treated as installed. Style 0 is the normal style.
        return Typeface.create(lowerCase, 0) != Typeface.DEFAULT
    }

    // Accepts #RGB, #ARGB, #RRGGBB and #AARRGGBB; missing alpha becomes opaque
    fun parseHexColor(hexColor: String): Int {
        if (hexColor.length == 0 || hexColor[0] != '#') {
            throw IllegalArgumentException("Invalid hex color format: " + hexColor)
        }
        var substring = hexColor.substring(1)
        when (substring.length) {
            // "#abc" doubles each digit to "aabbcc", and joinToString's prefix adds "ff" for
            // opaque alpha, giving "ffaabbcc".
            3 -> substring = substring.map { "" + it + it }.joinToString("", "ff")
            4 -> substring = substring.map { "" + it + it }.joinToString("")
            6 -> substring = "ff" + substring
            8 -> {}
            else -> throw IllegalArgumentException("Invalid hex color length: " + substring.length)
        }
        // Parsing as Long holds all eight hex digits, and toInt keeps the low 32 bits, so
        // "ff000000" becomes the negative ARGB int for opaque black. A non-hex digit throws
        // NumberFormatException.
        return substring.toLong(16).toInt()
    }

    fun describeThrowable(throwable: Throwable): String {
        val str: String
        if (throwable is HttpException) {
            val httpException = throwable
            val code = httpException.code()
            val message = httpException.message()
            val response = httpException.response()
            val errorBody: ResponseBody? = response?.errorBody()
            // A missing response or error body prints as "null" here.
            str = "ErrorCode: " + code + ", Message: " + message + ", Body: " + errorBody?.string()
        } else {
            val arrays = Arrays.toString(throwable.stackTrace)
            str = throwable.toString() + ", Stacktrace: " + arrays
        }
        return str
    }
}
