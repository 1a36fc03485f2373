/*
 * Distinct view-type ids that tell header rows apart from item rows.
 */
package com.valvirex.velmedex.presentation.store.profile.list

private const val HEADER_VIEW_TYPE = 1

private const val ITEM_VIEW_TYPE = 2
