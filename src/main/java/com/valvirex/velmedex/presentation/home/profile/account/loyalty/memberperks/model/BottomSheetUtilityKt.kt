/*
 * Text constants used when building the view-terms annotated string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

internal const val SPACE = " "
internal const val VIEW_TERMS_EVENT_TAG = "VIEW_TERMS_EVENT"
