/*
 * Holds a member's names, an optional birth date and the last four phone digits.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseMtlMember(
    val dateOfBirth:String ?= null,
    val firstName:String,
    val lastName:String,
    val phoneNumberLastFour:Int)
