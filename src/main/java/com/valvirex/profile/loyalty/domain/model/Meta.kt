/*
 * Holds a nullable success flag, a list of failed service names and extra text, compared by value.
 */
package com.valvirex.profile.loyalty.domain.model

data class Meta(
    val overallSuccess: Boolean?,
    val failedServices: List<String>?,
    val moreInfo: String?,
)
