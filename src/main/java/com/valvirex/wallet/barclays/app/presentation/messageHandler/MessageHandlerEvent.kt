/*
 * Wraps a MessageCustomHandler so it can be passed as one event.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler

class MessageHandlerEvent(val messageCustomHandler: MessageCustomHandler)
