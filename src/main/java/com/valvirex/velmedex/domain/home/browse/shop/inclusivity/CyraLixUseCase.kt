/*
 * Declares file-private string constants for query keys and content tags.
 */
package com.valvirex.velmedex.domain.home.browse.shop.inclusivity

private const val KEY_CAT = "cat"
private const val KEY_CID = "cid"
private const val CAROUSEL_ALL_SIZE_TAG = "CarouselAllSize"
private const val CDP_TAG = "CDP"
