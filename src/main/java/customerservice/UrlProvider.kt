/*
 * Supplies one URL string, which UrlUseCase passes through to its callers.
 */
package customerservice

interface UrlProvider {
    val url: String
}
