/*
 * Private tag string that identifies the states dialog in the guest address form.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

private const val STATES_DIALOG_TAG = "states_dialog_tag"
