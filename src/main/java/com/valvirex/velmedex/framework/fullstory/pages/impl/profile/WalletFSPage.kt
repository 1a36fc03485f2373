/*
 * Defines a singleton FSPageConfig built with the string Wallet.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object WalletFSPage : FSPageConfig("Wallet")
