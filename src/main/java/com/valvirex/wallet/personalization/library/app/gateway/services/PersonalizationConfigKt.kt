/*
 * Default cache expiry for init: 5 * 60 * 1000 = 300000, a Long because of the L suffix.
 */
@file:JvmName("PersonalizationConfigKt")

package com.valvirex.wallet.personalization.library.app.gateway.services

const val DEFAULT_CACHE_EXPIRATION_TIME = 5 * 60 * 1000L
