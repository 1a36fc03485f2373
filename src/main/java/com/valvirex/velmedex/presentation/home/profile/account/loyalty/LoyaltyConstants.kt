/*
 * Declares a public empty-string constant named for annotations, shared across this package.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

const val EMPTY_ANNOTATION = ""
