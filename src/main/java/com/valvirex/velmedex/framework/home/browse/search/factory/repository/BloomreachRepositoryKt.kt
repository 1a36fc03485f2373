/*
 * Names the JVM facade class and declares a file-private string constant.
 */
@file:JvmName("BloomreachRepositoryKt")

package com.valvirex.velmedex.framework.home.browse.search.factory.repository

private const val BLANK = ""
