/*
 * Private string constants for a card provisioning view model: three method labels written as
 * "Class > method", and three fixed messages for the ready, not ready and not active states of
 * Google Wallet.
 */
package com.valvirex.wallet.barclays.app.presentation.card.provisioning

/**
 * Each label joins the class name and a method name with " > ".
 */
private const val IS_ELIGIBLE_METHOD: String =
    "CardProvisioningViewModel > isEligible"

private const val GET_GOOGLE_ELIGIBILITY_STATUS_METHOD: String =
    "CardProvisioningViewModel > getGoogleEligibilityStatus"

private const val ON_CALL_SERVICE_ELIGIBILITY_METHOD: String =
    "CardProvisioningViewModel > onCallServiceEligibility"

private const val GOOGLE_WALLET_READY_MESSAGE: String = "Google Wallet Status is Ready"

private const val GOOGLE_WALLET_NOT_READY_MESSAGE: String = "Google Wallet Status is Not Ready"

private const val GOOGLE_WALLET_NOT_ACTIVE_MESSAGE: String = "Google Wallet Status is Not Active"
