/*
 * Builds an alert banner in code: a ConstraintLayout that adds an icon on the left and a text view
 * to its right, and swaps its background and icon when the severity changes. Both child views are
 * created lazily, and each lazy block adds the view and applies its constraints in one step.
 * Assigning type reaches icon, so the icon appears on the first assignment. Reading tvText also
 * creates icon, because the text is constrained to icon.id. The initial ERROR value is stored
 * without running the setter, so no background or icon is applied until type is assigned.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import app.ext.dpToPx
import app.navargs.MessageSeverity
import app.navargs.MessageSeverity.ERROR
import app.navargs.MessageSeverity.WARNING
import com.valvirex.mobile.bananarepublic.R

class AlertInfoComponent(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Both drawables are loaded once, when the view is constructed, and the same instances are
     * reused on every switch of type.
     */
    private val errorIcon = ContextCompat.getDrawable(context, R.drawable.ic_error_br)
    private val warningIcon = ContextCompat.getDrawable(context, R.drawable.ic_warning_br)

    var type: MessageSeverity = ERROR
        set(value) {
            field = value
            when (type) {
                ERROR -> {
                    setBackgroundResource(R.drawable.background_error_rectangle_br)
                    // The first access to icon here runs its lazy block, which adds the icon to
                    // the layout and constrains it.
                    icon.setBackgroundDrawable(errorIcon)
                }
                WARNING -> {
                    setBackgroundResource(R.drawable.background_warning_rectangle_br)
                    icon.setBackgroundDrawable(warningIcon)
                }
            }
        }

    /**
     * The icon is centered vertically because it is tied to both the top and bottom of the parent,
     * and it sits 16dp from the start edge.
     */
    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            id = View.generateViewId()
            addView(this)
            // Cloning copies the constraints already on this layout, so applyTo keeps the
            // constraints of children added earlier.
            ConstraintSet().also { set ->
                set.clone(this@AlertInfoComponent)
                set.connect(id, TOP, PARENT_ID, TOP)
                set.connect(id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(id, START, PARENT_ID, START, 16.dpToPx(context))
                set.applyTo(this@AlertInfoComponent)
            }
        }
    }

    val tvText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            setTextAppearance(R.style.ProductDetailDark_Error)
            // A width of 0 means match constraints, so the text fills the space between icon end
            // plus 8dp and parent end minus 8dp, and wraps onto more lines when needed.
            layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
            gravity = Gravity.START
            addView(this)
            ConstraintSet().also { set ->
                set.clone(this@AlertInfoComponent)
                // Reading icon.id creates and adds the icon first if it does not exist yet, so
                // this constraint always has a view to attach to.
                set.connect(id, START, icon.id, END, 8.dpToPx(context))
                set.connect(id, TOP, PARENT_ID, TOP, 6.dpToPx(context))
                set.connect(id, BOTTOM, PARENT_ID, BOTTOM, 6.dpToPx(context))
                set.connect(id, END, PARENT_ID, END, 8.dpToPx(context))
                set.applyTo(this@AlertInfoComponent)
            }
        }
    }
}
