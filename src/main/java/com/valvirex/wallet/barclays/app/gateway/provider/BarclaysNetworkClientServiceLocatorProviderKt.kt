/*
 * File-private message text naming the missing network client implementation.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

private const val NO_SUCH_ELEMENT_ERROR = "No implementation found for BarclaysSetNetworkClient"
