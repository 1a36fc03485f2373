/*
 * Holds one badge as a single string value, compared by value.
 */
package app.badge2

data class BadgeEntity(
    val badgedValue: String
)
