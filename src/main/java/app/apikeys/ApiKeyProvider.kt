/*
 * Contract for registering an API key and reading three stored keys.
 */
package app.apikeys

interface ApiKeyProvider {

    suspend fun registerKey(apiKey: String)

    val primaryKey: String

    val secondaryKey: String

    val fallbackKey: String

}
