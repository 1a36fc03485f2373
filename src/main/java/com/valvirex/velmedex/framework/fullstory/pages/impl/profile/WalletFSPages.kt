/*
 * Declares file-private page-name strings for the wallet, rewards and bonus cash screens.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

private const val FS_PAGE_NAME_BONUS_CASH = "Bonus Cash"

private const val FS_PAGE_NAME_MY_REWARDS = "My Rewards"

private const val FS_PAGE_NAME_WALLET = "Wallet"
