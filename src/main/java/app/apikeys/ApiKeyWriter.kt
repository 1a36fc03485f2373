/*
 * Contract for a suspending write of a single key string.
 */
package app.apikeys

interface ApiKeyWriter {

    suspend fun write(key: String)

}
