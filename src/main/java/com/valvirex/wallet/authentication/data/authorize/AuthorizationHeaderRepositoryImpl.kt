/*
 * Produces an authorization header value by Base64-encoding the given bytes with the injected
 * encoder and returning the encoder's text unchanged.
 */
package com.valvirex.wallet.authentication.data.authorize

import com.valvirex.wallet.authentication.data.utils.Base64Encoder
import com.valvirex.wallet.authentication.domain.authorize.AuthorizationHeaderRepository

internal class AuthorizationHeaderRepositoryImpl(
    private val base64Encoder: Base64Encoder
) : AuthorizationHeaderRepository {

    override fun getEncodedAuthorizationHeader(
        bytesToEncode: ByteArray
    ): String = base64Encoder.encodeToString(bytesToEncode)
}
