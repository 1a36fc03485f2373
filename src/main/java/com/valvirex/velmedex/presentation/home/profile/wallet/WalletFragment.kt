/*
 * Private request codes and a default height for the wallet fragment. The four request codes are
 * distinct ints, so each result can be matched to its request.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

private const val REQUEST_CODE_WALLET: Int = 1123

private const val REQUEST_CODE_WALLET_REDIRECT_REWARDS: Int = 1126

private const val REQUEST_CODE_WALLET_REDIRECT_GAP_CASH: Int = 1127

private const val REQUEST_CODE_WALLET_REDIRECT_SUPER_CASH: Int = 1128

private const val DEFAULT_HEIGHT = 0
