/*
 * Declares card-number checks and brand or type-code lookups: each method takes a card number or a
 * type code and returns a flag or a string.
 */
package com.valvirex.velmedex.common.forms.validations.card

interface VelmedexCardValidator {

    fun isPLCCOrCBCC(cardNumber: String): Boolean
    fun isTemporaryCardNumber(cardNumber: String): Boolean
    fun getCardBrand(cardNumber: String): String
    fun getCardBrandHeadless(cardNumber: String): String
    fun getCardTypeCodeCreation(cardNumber: String): String
    fun getHeadlessCardTypeCodeCreation(cardNumber: String): String
    fun getBackendCardTypeFromHeadless(cardTypeCode: String): String

}
