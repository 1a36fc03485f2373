/*
 * Declares a source for an email's address, subject and body text.
 */
package com.valvirex.velmedex.data.home.profile.account.customer.email

interface EmailDataSource {
    fun getEmail(): String

    fun getSubject(): String

    fun getBody(): String
}
