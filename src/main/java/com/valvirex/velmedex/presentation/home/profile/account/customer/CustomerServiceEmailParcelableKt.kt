/*
 * Declares two private constants, NO_VALUE and DESCRIBE_CONTENTS, whose visibility limits them to
 * this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

private const val NO_VALUE = ""

private const val DESCRIBE_CONTENTS = 0
