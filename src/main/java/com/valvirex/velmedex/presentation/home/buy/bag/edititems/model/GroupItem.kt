/*
 * Models dialog rows as either a text label or a tappable action, each holding Android resource
 * ids. ActionGroupType says which of the two actions a row is.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class GroupItem {

    data class LabelGroupItem(
        @StringRes val text: Int
    ) : GroupItem()

    data class ActionGroupItem(
        val actionType: ActionGroupType,
        @DrawableRes val icon: Int,
        @StringRes val text: Int
    ) : GroupItem()

    enum class ActionGroupType {
        ChangeStore,
        ChangeToShipping
    }
}
