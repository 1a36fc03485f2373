/*
 * Shared constants: the Beltato navigation attribution and the New Relic attribute key.
 */
@file:JvmName("BeltatoTrackingKt")

package com.valvirex.velmedex.config.granifyhandler

const val BELTATO_SOURCE = "Beltato"
const val SHOPPER_ID = "shopperId"
