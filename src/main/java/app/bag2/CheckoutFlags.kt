/*
 * Three read-only checkout switches, which WeakCheckoutFlags reads from experiment flags.
 */
package app.bag2

interface CheckoutFlags {
    val isPaymentMessageEnabled: Boolean
    val isCardAcquisitionEnabled: Boolean
    val isGuestCheckoutCtaEnabled: Boolean
}
