/*
 * Declares read-only client settings that an implementing class must supply as strings.
 */
package com.valvirex.wallet.authentication.domain.utils

interface ClientConfig {
    val redirectUri: String
    val brandMarket: String
    val locale: String
    val scope: String
    val clientVersion: String
}
