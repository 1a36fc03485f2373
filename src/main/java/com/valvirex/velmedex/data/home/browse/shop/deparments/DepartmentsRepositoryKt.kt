/*
 * Holds a string constant that is private to this file.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments

private const val BLANK = ""
