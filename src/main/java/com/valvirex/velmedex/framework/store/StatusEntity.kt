/*
 * Holds a status code plus optional description and start and end date strings.
 */
package com.valvirex.velmedex.framework.store

data class StatusEntity(
    val code: String,
    val description: String?,
    val startDate: String?,
    val endDate: String?,
)
