/*
 * Wraps a MessageCustom so it can travel as an event through LiveData.
 */
package app.barclays.errors

import app.wallet.messages.MessageCustom

class MessageCustomEvent(messageCustomHandler: MessageCustom) {
    val messageCustom = messageCustomHandler
}
