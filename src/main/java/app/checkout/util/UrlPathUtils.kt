package app.checkout.util

/**
 * Matches a domain or path against a pattern in which `*` stands for any run of characters.
 */
object UrlPathUtils {

    fun matchesPath(pattern: String, path: String): Boolean {
        if (!pattern.contains('*')) return pattern.equals(path, ignoreCase = true)
        val regex = pattern.split('*').joinToString(".*") { Regex.escape(it) }
        return Regex(regex, RegexOption.IGNORE_CASE).matches(path)
    }
}
