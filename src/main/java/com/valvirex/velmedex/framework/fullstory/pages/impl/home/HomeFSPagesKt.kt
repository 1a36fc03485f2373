/*
 * Page names read by HomeFSPage, WelcomeFSPage and CarouselImageFSPage; changing a value changes
 * the name that config passes on.
 */
@file:JvmName("HomeFSPagesKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.home

internal const val FS_PAGE_NAME_HOME = "Home"
internal const val FS_PAGE_NAME_WELCOME_ACTIVITY = "WelcomeFlowActivity"
internal const val FS_PAGE_NAME_CAROUSEL_IMAGE = "CarouselImageActivity"
