/*
 * Declares a single operation that turns a byte array into Base64 text.
 */
package com.valvirex.wallet.authentication.data.utils

/**
 * Represent an abstraction of Base64 Encoder from the platform to the domain layer
 * */
internal interface Base64Encoder {
    fun encodeToString(bytes: ByteArray): String
}
