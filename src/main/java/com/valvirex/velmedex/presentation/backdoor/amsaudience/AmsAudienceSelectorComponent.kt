/*
 * Shows a caption followed by one option per AmsAudience, inside a single vertical layout that
 * scrolls. Assigning selectorType builds radio buttons for SINGLE or check boxes for MULTIPLE from
 * whatever amsAudienceList holds at that moment, so the list must be assigned first. Each
 * assignment appends options, so clearViews is called before rebuilding. Check box toggles write
 * back into the shared AmsAudience objects.
 */
package com.valvirex.velmedex.presentation.backdoor.amsaudience

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import app.ams2.AmsAudience
import app.ext.dpToPx
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.mobile.bananarepublic.R

class AmsAudienceSelectorComponent(
    context: Context,
    attributeSet: AttributeSet
) : NestedScrollView(context, attributeSet) {
    /**
     * Filled only when check boxes are built, with each label's selected state at that time.
     * Toggles do not update it, and a repeated label keeps the later item's value.
     */
    var hash = HashMap<String, Boolean>()

    private val captionTextView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            val padding = 20.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            setTextAppearance(R.style.ProductListDark_Filter_Tag)
        }
    }

    /**
     * This is the only direct child of the scroll view, and its wrap-content height lets it grow
     * past the screen and scroll. FrameLayout params fit the NestedScrollView parent.
     */
    private val linearLayout: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The default value never runs this setter, so no options exist until a type is assigned. Any
     * other SelectorType value only stores the field and adds nothing.
     */
    var selectorType: SelectorType = SelectorType.SINGLE
        set(value) {
            field = value
            when (value) {
                SelectorType.SINGLE -> {
                    captionTextView.text = SelectorType.SINGLE.caption
                    addAudienceRadioButtons()
                }
                SelectorType.MULTIPLE -> {
                    captionTextView.text = SelectorType.MULTIPLE.caption
                    addAudienceCheckBoxes()
                }
                else -> Unit
            }
        }

    /**
     * The list is stored, not copied, so check box toggles change the caller's items. invalidate
     * only redraws and does not rebuild options already added.
     */
    var amsAudienceList = arrayListOf<AmsAudience>()
        set(value) {
            field = value
            invalidate()
        }

    init {
        addView(linearLayout)
        linearLayout.addView(captionTextView)
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun addAudienceCheckBoxes() {
        for (amsAudience in amsAudienceList) {
            val checkBox = AppCompatCheckBox(context).apply {
                text = amsAudience.label
                setBackgroundResource(R.drawable.bg_checkbox_selector)
                buttonDrawable = null
                isChecked = amsAudience.selected
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.selector_checkbox_button, 0
                )
                val padding = 20.dpToPx(context)
                setPadding(padding, padding, padding, padding)
            }
            linearLayout.addView(checkBox)
            hash[amsAudience.label] = amsAudience.selected
            // The listener is attached after isChecked is set, so the initial state does not
            // trigger it.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckBoxToggled(amsAudience, checkBox, buttonView, isChecked)
            }
        }
    }

    /**
     * Copies the new state into the item. Setting the box to the value it already has does not
     * fire the listener again, so there is no loop.
     */
    private fun onCheckBoxToggled(
        amsAudience: AmsAudience,
        checkBox: AppCompatCheckBox,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            amsAudience.selected = true
            checkBox.isChecked = true
        } else {
            amsAudience.selected = false
            checkBox.isChecked = false
        }
    }

    private fun addAudienceRadioButtons() {
        val radioGroup = RadioGroup(context).apply {
            id = View.generateViewId()
            orientation = RadioGroup.VERTICAL
        }
        linearLayout.addView(radioGroup)
        val audienceRadioButtonList = arrayListOf<AppCompatRadioButton>()
        for (amsAudience in amsAudienceList) {
            val radioButton = AppCompatRadioButton(context).apply {
                // Ids must exist before a button is added. When a checked button joins the group,
                // RadioGroup unchecks the previous one, so with A and B both selected only B stays
                // checked.
                id = View.generateViewId()
                text = amsAudience.label
                isChecked = amsAudience.selected
                setBackgroundResource(R.drawable.bg_checkbox_selector)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                buttonDrawable = null
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.selector_checkbox_button,
                    0
                )
                val padding = 20.dpToPx(context)
                setPadding(padding, padding, padding, padding)
            }
            radioGroup.addView(radioButton)
            audienceRadioButtonList.add(radioButton)
        }
    }

    /**
     * This also removes the caption, which is a child of linearLayout, and then adds it back so it
     * stays above the options built next.
     */
    fun clearViews() {
        linearLayout.removeAllViews()
        linearLayout.addView(captionTextView)
    }
}
