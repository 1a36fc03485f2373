/*
 * File-private name string, visible only to declarations inside this file.
 */
package com.valvirex.velmedex.framework.room

private const val APP_DATABASE_NAME = "velmedex_database"
