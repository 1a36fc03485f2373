/*
 * Defines two file-private integer codes, 0 and 1, that must stay distinct.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model

private const val PRODUCT_CATEGORY_MODEL = 0

private const val PRODUCT_ITEM_MODEL = 1
