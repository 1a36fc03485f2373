/*
 * Size checks that tell a one-item list from a longer one.
 */
package com.valvirex.velmedex.framework.utils.common

fun <T> List<T>.hasSingleItem() = size == SINGLE_ITEM_SIZE

fun <T> List<T>.hasMultipleItems() = size > SINGLE_ITEM_SIZE

const val SINGLE_ITEM_SIZE = 1
