/*
 * Page name shared by every ErrorFSPage instance, whatever its screenType.
 */
@file:JvmName("ErrorFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.error

internal const val FS_PAGE_NAME_ERROR = "Error"
