/*
 * Maximum zip code lengths for US and Canada, and a dialog tag.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

private const val US_ZIP_CODE_MAX_LENGTH = 10
private const val CANADA_ZIP_CODE_MAX_LENGTH = 7

private const val STATES_DIALOG_TAG = "states_dialog_tag"
