/*
 * Carries the subject, email and body strings of a customer service email.
 */
package app.support

data class CustomerServiceEmail(
    val subject: String,
    val email: String,
    val body: String
)
