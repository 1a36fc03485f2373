/*
 * File-private page name and screenType strings for the accelerated pickup edit screen.
 */
@file:JvmName("PickUpFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

private const val NAME_PICK_UP = "PickUp"

private const val PROPERTY_SCREEN_TYPE_ACCELERATED_EDIT_PICKUP = "Accelerated Edit Pickup"
