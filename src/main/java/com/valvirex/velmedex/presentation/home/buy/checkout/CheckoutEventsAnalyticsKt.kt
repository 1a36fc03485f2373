/*
 * Holds file-private string constants for checkout analytics values. They include pickup and
 * fulfillment labels, true/false text, a number format, fallbacks, a currency code, card type
 * codes, seller kinds and payment names. Being private, they are visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

private const val CHECKOUT_GROUP_PICKUP_OPTION_NAME = "Pickup"

private const val CHECKOUT_GROUP_PICKUP_OPTION_PRICE = "0.0"

private const val CHECKOUT_GROUP_DRALATIX = "dralatix"

private const val NO_PRODUCTS = "0"

/**
 * The DRALATIX flags use lowercase text, while TRUE and FALSE are capitalised, so the constant chosen
 * decides the exact text sent.
 */
private const val DRALATIX_ENABLED = "true"

private const val DRALATIX_DISABLED = "false"

private const val TRUE = "True"

private const val FALSE = "False"

/**
 * Format pattern for String.format; for example, 12.5 becomes "12.50".
 */
private const val TWO_DECIMALS = "%.2f"

private const val UNKNOWN = "Unknown"

private const val EMPTY_STRING = ""

private const val NO_DISCOUNT = "0"

private const val CURRENCY_CODE = "USD"

private const val CHECKOUT = "Checkout"

private const val PAYMENT_SCREEN = "Checkout - Payment"

private const val NO_SHIP_TO_NODE = "none"

/**
 * Card type codes are kept as strings, not numbers, and are not declared in numeric order, so look
 * one up by name.
 */
private const val CARD_TYPE_VISA = "1"
private const val CARD_TYPE_MASTERCARD = "2"
private const val CARD_TYPE_DISCOVER = "4"
private const val CARD_TYPE_AMERICAN_EXPRESS = "3"
private const val CARD_TYPE_ON_PLCC = "7"
private const val CARD_TYPE_GAP_PLCC = "8"
private const val CARD_TYPE_BR_PLCC = "5"
private const val CARD_TYPE_ATHLETA_PLCC = "11"
private const val CARD_TYPE_BARCLAYS_ATHLETA_PLCC = "33"
private const val CARD_TYPE_BARCLAYS_GAP_PLCC = "32"
private const val CARD_TYPE_BARCLAYS_BR_PLCC = "30"
private const val CARD_TYPE_BARCLAYS_ON_PLCC = "31"
private const val CARD_TYPE_JCB = "6"
private const val CARD_TYPE_DINERS = "9"
private const val CARD_TYPE_BARCLAYS_GAP_CBCC_MASTERCARD = "36"
private const val CARD_TYPE_BARCLAYS_BR_CBCC_MASTERCARD = "34"
private const val CARD_TYPE_BARCLAYS_ATHLETA_CBCC_MASTERCARD = "37"
private const val CARD_TYPE_BARCLAYS_ON_CBCC_MASTERCARD = "35"

private const val BRAND = "Brand"
private const val OMNI = "Omni"
private const val DROPSHIP = "Dropship"

private const val UPS_IDENTIFIER = "access-point"

private const val GIFT_CARD_PAYMENT = "GiftCard"
private const val PAYPAL_PAYMENT = "Paypal"
private const val AFTERPAY_PAYMENT = "Afterpay"

private const val NO_RETAIL_DELIVERY_FEE = "0"

private const val DEFAULT_ERROR_MESSAGE = "We are unable to apply this code right now."

private const val SHIP_ITEMS_ONLY = "shipItemsOnly"
private const val UPS_ONLY = "UPSOnly"
private const val DRALATIX_ONLY = "BOPISonly"
/**
 * These two values contain an en dash, not a hyphen, so any text compared with them must use the
 * same character.
 */
private const val OMNI_UPS_AND_DRALATIX = "Omni – UPS and DRALATIX"
private const val OMNI_DRALATIX_AND_SHIP_ITEMS = "Omni – DRALATIX and shipItems"
