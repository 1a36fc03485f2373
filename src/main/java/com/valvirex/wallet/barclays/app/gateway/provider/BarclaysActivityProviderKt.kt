/*
 * File-private message text naming the missing activity implementation.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE = "No implementation for BarclaysActivityProvider"
