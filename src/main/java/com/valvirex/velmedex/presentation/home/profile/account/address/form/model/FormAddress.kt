package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

/**
 * Empty-string placeholder, matching the defaults for non-null address fields.
 */
private const val NO_INFO = ""
