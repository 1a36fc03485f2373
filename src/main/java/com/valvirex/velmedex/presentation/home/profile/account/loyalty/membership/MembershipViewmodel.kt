/*
 * Holds only a file-private class name constant, visible nowhere else.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

private const val CLASS_NAME = "MembershipViewmodel"
