/*
 * Pairs a date string with a time string as one value.
 */
package app.datetime2

data class DateTime(
    val date: String,
    val time: String
)
