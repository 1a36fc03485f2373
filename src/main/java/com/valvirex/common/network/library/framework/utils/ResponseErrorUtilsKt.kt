/*
 * Message and code that handleRequest attaches to connection failures.
 */
@file:JvmName("ResponseErrorUtilsKt")

package com.valvirex.common.network.library.framework.utils

const val POOR_CONNECTION_ERROR_MESSAGE = "Poor Connection."
const val POOR_CONNECTION_ERROR_CODE = -400
const val EMPTY_STRING = ""
