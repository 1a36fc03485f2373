package com.valvirex.wallet.authentication.domain.authorize

/**
 * Abstracts the generation of the encoded authorization header.
 * */
interface AuthorizationHeaderRepository {
    /**
     * function responsible to return the encoded authorization header for the given bytes.
     *
     * @param[bytesToEncode] ByteArray representing the value to encode.
     * @return [String] returning the encoded value
     */
    fun getEncodedAuthorizationHeader(bytesToEncode: ByteArray): String
}
