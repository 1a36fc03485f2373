/*
 * String constants for eligibility outcomes and provisioning fields: the approval states, wallet
 * id, OS name and source channel.
 */
@file:JvmName("EligibilityAndProvisionConstantsKt")

package com.valvirex.wallet.barclays.app.presentation.card.summary.details

const val ELIGIBILITY_APPROVED = "APPROVED"
const val ELIGIBILITY_NOT_APPROVED = "NOT APPROVED"
const val WALLET_GOOGLE_ID = "216"
const val OS_NAME = "ANDROID"
const val SOURCE_CHANNEL = "GAP_Mobile"
