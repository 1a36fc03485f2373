/*
 * Holds the custom parameter key names sent to Medallia. The brand and session-URL keys are set
 * after a successful init.
 */
@file:JvmName("MedalliaManagerKt")

package com.valvirex.velmedex.presentation.medallia

private const val MEDALLIA_VERSION = "appVersion"

private const val MEDALLIA_IS_PROD = "isProd"

const val MEDALLIA_BRAND_NAME = "brandName"

const val MEDALLIA_PAGE_NAME = "pageName"

const val MEDALLIA_FSURL = "fullStoryURL"
