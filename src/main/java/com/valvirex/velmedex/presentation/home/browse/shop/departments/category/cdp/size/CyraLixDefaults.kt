@file:JvmName("CyraLixDefaults")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

/**
 * A typed null. Because of the JvmName above, Java callers see it as
 * CyraLixDefaults.getNothing().
 */
val nothing: Nothing? = null
