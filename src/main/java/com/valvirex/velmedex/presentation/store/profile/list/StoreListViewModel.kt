/*
 * Private text constants: a comma separator and a "-US" brand suffix.
 */
package com.valvirex.velmedex.presentation.store.profile.list

private const val COMMA = ","

private const val BRAND_US = "-US"
