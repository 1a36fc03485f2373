/*
 * Declares only two file-private string constants, PIPE and REVIEW_SNIPPET.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

private const val PIPE = "|"
private const val REVIEW_SNIPPET = "snippet"
