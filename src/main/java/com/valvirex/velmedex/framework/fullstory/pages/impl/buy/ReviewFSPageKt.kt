/*
 * File-private page name and screenType strings for the accelerated review screen.
 */
@file:JvmName("ReviewFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

private const val NAME_REVIEW = "Review"
private const val PROPERTY_ACCELERATED_REVIEW = "Accelerated Review"
