/*
 * Holds the status code that FlowIdRetryInterceptor compares responses against.
 */
@file:JvmName("FlowIdRetryInterceptorKt")

package com.valvirex.wallet.authentication.framework.interceptors

const val NOT_FOUND_CODE = 404
