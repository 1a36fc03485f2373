/*
 * Private argument keys, a zero width, a code size ratio and a fragment tag for the rewards
 * barcode dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

private const val BAR_CODE = "BarCode"
private const val DESCRIPTION = "Description"
private const val PROMO_CODE = "PromoCode"
private const val BAR_CODE_NULL = "null"
private const val NO_WIDTH = 0
private const val CODE_RATIO = 0.216
private const val DIALOG_TAG =
    "MyRewardsEarnsAndRedeemBarcodeDialogFragment"
