/*
 * Declares a string constant visible only inside this file.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.mapper

private const val BLANK = ""
