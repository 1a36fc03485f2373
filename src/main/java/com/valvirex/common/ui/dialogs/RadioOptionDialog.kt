/*
 * Contract for showing a single-choice dialog of string options through a FragmentManager, with a
 * title, button text, selector drawable and a preselected index that defaults to the first option.
 * The Dralatix variant adds an isDralatixEnabled flag.
 */
package com.valvirex.common.ui.dialogs

import androidx.fragment.app.FragmentManager
import com.valvirex.common.ui.R

interface RadioOptionDialog {
    fun createCheckedDialog(
        fragmentManager: FragmentManager,
        title: String,
        buttonText: String,
        selectorDrawable: Int = R.drawable.ic_item_check_selector,
        selectedByDefault: Int = 0, // selected option position
        options: List<String>,
    )

    fun createDralatixCheckedDialog(
        fragmentManager: FragmentManager,
        title: String,
        buttonText: String,
        selectorDrawable: Int = R.drawable.ic_item_check_selector,
        selectedByDefault: Int = 0, // selected option position
        options: List<String>,
        isDralatixEnabled: Boolean,
    )
}
