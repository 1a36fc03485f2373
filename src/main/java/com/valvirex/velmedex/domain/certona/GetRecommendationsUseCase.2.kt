/*
 * Declares only a file-private semicolon constant for use within this file.
 */
package com.valvirex.velmedex.domain.certona

private const val SEMICOLON = ";"
