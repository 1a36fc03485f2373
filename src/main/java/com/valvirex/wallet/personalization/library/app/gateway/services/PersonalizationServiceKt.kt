/*
 * Holds the custom event name and the attribute key that PersonalizationServiceImpl sends for each
 * remote fetch.
 */
@file:JvmName("PersonalizationServiceKt")

package com.valvirex.wallet.personalization.library.app.gateway.services

internal const val IS_SUCCESS = "isSuccess"

internal const val NEW_RELIC_FETCHING_PERSONALIZATION_INFO = "FETCHING_PERSONALIZATION"
