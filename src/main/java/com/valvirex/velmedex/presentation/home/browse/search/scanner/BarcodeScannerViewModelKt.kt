/*
 * Declares a single file-private Long constant, visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

private const val WAITING_TIME_FOR_NEXT_RETRY = 2000L
