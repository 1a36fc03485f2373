/*
 * Status value with a required code and an optional description and date range.
 */
package app.store

data class StatusEntity(
    val code: String,
    val description: String?,
    val startDate: String?,
    val endDate: String?
)
