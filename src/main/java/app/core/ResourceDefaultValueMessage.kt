/*
 * Reports that a primary resource key had no identifier, and names the default value returned
 * instead.
 */
package app.core

internal class ResourceDefaultValueMessage(private val primaryKey: String, private val defaultValue: Any?) : Function0<String> {
    override fun invoke() = "Primary key '$primaryKey' had no identifier. No secondary key to " +
        "read resource value. Returning default value: '$defaultValue'"
}
