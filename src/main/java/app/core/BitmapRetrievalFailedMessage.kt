/*
 * Builds a log message naming the URL whose bitmap could not be retrieved.
 */
package app.core

internal class BitmapRetrievalFailedMessage(private val url: String) : Function0<String> {
    override fun invoke(): String {
        return "Failed to retrieve bitmap from url: $url"
    }
}
