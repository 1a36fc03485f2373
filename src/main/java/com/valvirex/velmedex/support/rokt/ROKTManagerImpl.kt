/*
 * Forwards initialisation straight to Rokt.init and turns a ROKTAttributes object into the
 * string-keyed map a placement needs. The email is encrypted with an embedded RSA public key and
 * Base64-encoded, and loyalty status is added only when present. Rokt.execute then shows the view,
 * and a callback object built for each call runs onClosePopup when the placement unloads.
 */
package com.valvirex.velmedex.support.rokt

import android.app.Application
import android.util.Base64

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Widget

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

internal object ROKTManagerImpl: ROKTManager {
    override fun initializeROKT(application: Application, roktTagId: String, version: String) {
        Rokt.init(roktTagId, version, application)
    }

    /**
     * Only onUnload does anything: each unload, whatever its reason, runs onClosePopup, while the
     * loading-indicator and load events are ignored.
     */
    private fun getRoktCallBacks(onClosePopup: () -> Unit) = object : Rokt.RoktCallback {
        override fun onShouldHideLoadingIndicator() {}

        override fun onShouldShowLoadingIndicator() {}

        override fun onLoad() {}

        override fun onUnload(reason: Rokt.UnloadReasons) {
            onClosePopup.invoke()
        }
    }

    override fun roktOverlayPlacement(
        widget: Widget,
        roktAttributes: ROKTAttributes,
        onClosePopup: () -> Unit
    ) {
        // The map is mutable so the optional loyalty status can be added below; if encryption
        // fails, the email key is still sent, with an empty string instead of the plain address.
        val attributes = mutableMapOf(
            ROKTConstants.CONFIRMATION_REF to roktAttributes.referenceId,
            ROKTConstants.EMAIL to (encryptData(roktAttributes.email, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsCvf4fKz0YzIM8DY7YSY8Rtylh0Er9e2uU9keG2YBzc5Gm9x8K2J1jxIBjz8LWa1KpvZBjWCLziksMkhtNfS7nI/rHIZU/MJslwLp19rDKmdHfxBcn9VNdc7pTnMPItRDuPtjGMuWLVUMD9C70R/yP6YtiWicOM4zjjZ66jWbrCtd8huC+rEOJ55nCjMG6DJEw8dnk1Owyg5ajD3R++tpK8E8w3owPgxFSO8QbReD7mKPajY4aEFZ/0gUVxfB7F79KSa1nnfmAtluhcVaRz3IMIOTYvkRRvbR7B9ZV9Gbpyyu/egtKycvB3L2lD80DeYs79d5qx+pPHDq7WA3dBWOQIDAQAB") ?: ""),
            ROKTConstants.PAYMENT_TYPE to roktAttributes.paymentType,
            ROKTConstants.AMOUNT to roktAttributes.amount,
            ROKTConstants.CART_ITEMS to roktAttributes.cartItems,
            ROKTConstants.COUNTRY to roktAttributes.country,
            ROKTConstants.LANGUAGE to roktAttributes.language,
            ROKTConstants.CURRENCY to roktAttributes.currency,
            ROKTConstants.FIRST_NAME to roktAttributes.firstName,
            ROKTConstants.LAST_NAME to roktAttributes.lastName,
            ROKTConstants.ZIP_CODE to roktAttributes.zipCode,
            ROKTConstants.CARD_STATUS to roktAttributes.cardStatus,
            ROKTConstants.LOYALTY_MEMBER to roktAttributes.loyaltyMember
        )

        // When loyaltyStatus is null the key is left out entirely rather than sent with no value.
        roktAttributes.loyaltyStatus?.let { loyaltyStatus ->
            attributes[ROKTConstants.LOYALTY_STATUS] = loyaltyStatus
        }

        Rokt.execute(
            viewName = ROKTConstants.ROKT_VIEW_NAME,
            attributes = attributes,
            callback = getRoktCallBacks(onClosePopup)
        )
    }

    /**
     * Decodes the Base64 X.509 key, builds an RSA public key and encrypts the UTF-8 bytes of data
     * with OAEP and SHA-256. That padding limits input to the key length in bytes minus 66, for
     * example 190 bytes for a 2048-bit key, so longer data throws and the method returns null, as
     * it does for a malformed key.
     */
    private fun encryptData(data : String, publicKey : String): String? {
        try {
            val byteKey = Base64.decode(publicKey, Base64.DEFAULT)
            val x509Key = X509EncodedKeySpec(byteKey)
            val keyFactory = KeyFactory.getInstance(ENCRYPTION_TYPE)
            val pKey: PublicKey = keyFactory.generatePublic(x509Key)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, pKey)
            // DEFAULT flags wrap the encoded ciphertext with line breaks, so the sent value can
            // contain newlines.
            return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
