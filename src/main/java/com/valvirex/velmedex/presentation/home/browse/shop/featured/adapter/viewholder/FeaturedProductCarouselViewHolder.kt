/*
 * Declares the file-private constant P01, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

private const val P01 = "P01"
