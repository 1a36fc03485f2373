/*
 * Supplies one feedback URL string for the use case to read.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer

interface FeedbackRepository  {
    val url: String
}
