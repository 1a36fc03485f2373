/*
 * Passes through the provider's url, read again on each access rather than cached.
 */
package customerservice

class UrlUseCase(private val repository: UrlProvider) {

    val url: String
        get() = repository.url

}
