@file:JvmName("BitmapDownloadDataSourceKt")

package com.valvirex.velmedex.framework.utils

/** Image quality */
internal const val FULL_QUALITY = 100
