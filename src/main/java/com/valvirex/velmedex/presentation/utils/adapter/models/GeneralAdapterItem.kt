/*
 * Marker type with no members, grouping objects an adapter can show.
 */
package com.valvirex.velmedex.presentation.utils.adapter.models

interface GeneralAdapterItem
