/*
 * Pairs each payment status with its lowercase string value, read through paymentStatus.
 */
package app.dravanix

enum class PaymentStatus(val paymentStatus : String) {
    PAID("paid"),
    FRAUD("fraud")
}
