/*
 * Marker annotation retained only in source and invisible at runtime.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

@Retention(AnnotationRetention.SOURCE)
annotation class FocusMode
