/*
 * Begins with two file-private string constants used only within this file.
 */
package com.valvirex.common.utils.database

private const val EMPTY_STRING = ""
private const val SQL_CIPHER = "sqlcipher"
