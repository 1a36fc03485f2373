/*
 * Keys for the attribute map ROKTManagerImpl passes to Rokt.execute, plus the view name of the
 * placement.
 */
package com.valvirex.velmedex.support.rokt

object ROKTConstants {
    const val ROKT_VIEW_NAME = "RoktExperience"
    const val CONFIRMATION_REF = "confirmationRef"
    const val PAYMENT_TYPE = "paymenttype"
    const val AMOUNT = "amount"
    const val COUNTRY = "country"
    const val CURRENCY = "currency"
    const val LANGUAGE = "language"
    const val FIRST_NAME = "firstname"
    const val LAST_NAME = "lastname"
    const val ZIP_CODE = "zipcode"
    const val LOYALTY_MEMBER = "loyaltymember"
    const val LOYALTY_STATUS = "loyaltystatus"
    const val CARD_STATUS = "cardstatus"
    const val CART_ITEMS = "cartitems"
    const val SKU = "sku"
    const val PRODUCT_NAME = "productName"
    /**
     * The value sent under this key is the RSA-encrypted, Base64-encoded email from encryptData,
     * not the plain address.
     */
    const val EMAIL = "emailEnc"
}
