/*
 * Holds the view model's class name as a file-private constant.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

private const val CLASS_NAME = "MemberPerksViewModel"
