/*
 * Declares a class with no fields, so its instances carry no data.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

class ErrorMessageResponse
