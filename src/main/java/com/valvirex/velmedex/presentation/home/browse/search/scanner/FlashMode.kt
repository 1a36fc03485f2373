/*
 * Marker annotation with source-only retention, so reflection never sees it.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

@Retention(AnnotationRetention.SOURCE)
annotation class FlashMode
