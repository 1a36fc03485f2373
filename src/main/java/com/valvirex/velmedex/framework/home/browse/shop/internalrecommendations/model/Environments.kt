/*
 * Carries one list of strings, supportedConfig, with no JSON key annotations.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

data class Environments(
    val supportedConfig: List<String>
)
