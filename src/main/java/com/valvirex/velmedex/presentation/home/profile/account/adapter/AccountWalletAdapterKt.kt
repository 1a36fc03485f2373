/*
 * View-type ids the wallet adapter maps its two model subtypes to.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

private const val SIGN_IN_ID = 1

private const val BARCLAYS_CARD_ID = 2
