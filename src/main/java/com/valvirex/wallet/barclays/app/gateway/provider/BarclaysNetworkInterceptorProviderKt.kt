package com.valvirex.wallet.barclays.app.gateway.provider

/**
 * File-private message text naming the missing interceptor implementation.
 */
private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE = "No implementation for BarclaysNetworkInterceptorService"
