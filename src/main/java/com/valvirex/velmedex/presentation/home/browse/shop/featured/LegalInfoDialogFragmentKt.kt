/*
 * Holds two private string constants, "Legal" and "Done", for the legal info dialog.
 */
@file:JvmName("LegalInfoDialogFragmentKt")

package com.valvirex.velmedex.presentation.home.browse.shop.featured

private const val LEGAL = "Legal"

private const val DONE = "Done"
