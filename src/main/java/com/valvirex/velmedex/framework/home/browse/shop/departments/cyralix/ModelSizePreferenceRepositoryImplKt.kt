/*
 * Names the SharedPreferences file and is also the suffix added to every brand key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

internal const val PREFERENCES_NAME = "MODEL_SIZE_PREF"
