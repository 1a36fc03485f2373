/*
 * Holds a private integer request code visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

private const val REQUEST_CODE_WALLET_REWARDS = 1124
