/*
 * Lists ways a checkout ends without success; getCheckoutResult returns one or null.
 */
package app.afterpay

public enum class CheckoutFailureReason {

    USER_INITIATED,

    NO_CHECKOUT_URL,

    INVALID_CHECKOUT_URL,

    NO_CHECKOUT_HANDLER,

    NO_CONFIGURATION
}
