/*
 * An internal exception type with no message, cause or extra fields of its own.
 */
package com.valvirex.wallet.authentication.framework.utils

internal class FlowIdNotFoundException: Exception()
