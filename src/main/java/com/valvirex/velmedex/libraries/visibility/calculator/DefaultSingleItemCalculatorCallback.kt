package com.valvirex.velmedex.libraries.visibility.calculator

import android.view.View
import com.valvirex.velmedex.libraries.visibility.items.ListItem

/**
 * Hands activation straight to the list item, which starts or stops its own content.
 */
class DefaultSingleItemCalculatorCallback : SingleListViewItemActiveCalculator.Callback<ListItem> {

    override fun activateNewCurrentItem(item: ListItem, view: View, position: Int) {
        item.setActive(view, position)
    }

    override fun deactivateCurrentItem(item: ListItem, view: View?, position: Int) {
        item.deactivate(view, position)
    }
}
