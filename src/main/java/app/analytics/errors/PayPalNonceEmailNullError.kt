/*
 * Reports a PayPal nonce whose email is null; no properties are passed.
 */
package app.analytics.errors

import events.ErrorEvent

class PayPalNonceEmailNullError : ErrorEvent(
    eventName = "PayPal - Nonce Email Null Error"
)
