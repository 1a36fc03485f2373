/*
 * View type ids for image and video rows in the horizontal gallery.
 */
@file:JvmName("InStoreProductDetailHeroInfoHorizontalAdapterKt")

package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery

internal const val IMAGE_VIEW_TYPE = 0

internal const val VIDEO_VIEW_TYPE = 1
