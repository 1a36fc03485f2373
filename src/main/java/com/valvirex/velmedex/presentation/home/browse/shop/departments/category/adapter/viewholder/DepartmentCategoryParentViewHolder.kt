/*
 * Binds one expandable parent row of the department category list and keeps its arrow, separators
 * and accessibility text in step with its expansion state. bind sets the title (parsed as HTML
 * when currentBrand equals the GAP brand code, title case otherwise), the accessibility text and
 * the separators, and for a row with no children it hides the arrow and installs the click
 * handler. setExpanded snaps the arrow to its final angle with no animation, while
 * onExpansionToggled animates it and refreshes the separators and accessibility text.
 * parentDepartmentCategoryItem and hashCodeLastItem carry state from bind into the toggle
 * callbacks, so bind has to run before any toggle.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder

import android.text.Html
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.Button
import com.valvirex.velmedex.databinding.ItemDepartmentCategoryBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.recycler.expandable.ParentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.extensions.overrideAccessibilityActionAnnouncement
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.valvirex.common.utils.extensions.debounceClick

class DepartmentCategoryParentViewHolder(itemView: View) : ParentViewHolder<ParentDepartmentCategoryData, DepartmentCategoryOptionsItem>(itemView) {

    private val binding = ItemDepartmentCategoryBinding.bind(itemView)

    /**
     * Kept so onExpansionToggled can rebuild the accessibility text. It stays null until the first
     * bind, and in that case setDepartmentCategoryAccessibility does nothing.
     */
    private var parentDepartmentCategoryItem: ParentDepartmentCategoryData? = null

    // Hash of the binding that belongs to the last item of the list
    private var hashCodeLastItem = 0

    fun bind(
        item: ParentDepartmentCategoryData,
        onCategoryCallback: (brandCode: String?, deepLinkId: String?, categoryName: String?, specialId: String?) -> Unit,
        onDeepLinkTriggered: (deepLink: String?, sourceSweeperId: String?, typeBox: Boolean, highlighted: Boolean) -> Unit,
        isLast: Boolean,
        currentBrand: String
    ) {
        parentDepartmentCategoryItem = item
        if (currentBrand == Brand.GAP.brandCode)
            binding.textDepartmentCategory.text = Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY)
        else binding.textDepartmentCategory.text = item.name.toCase(CaseType.TITLE)
        setDepartmentCategoryAccessibility(item)

        // This check reads the global BrandManager brand, not the currentBrand argument used
        // above. For GAP, both separators are always hidden.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.viewSeparator.visibility = View.GONE
            binding.viewSeparator2.visibility = View.GONE
        } else {
            if (isLast) {
                binding.viewSeparator2.visibility = View.VISIBLE
                // The binding is created once per holder, so its hash identifies this holder. The
                // comparisons in onExpansionToggled match only in a holder whose latest bind had
                // isLast true.
                hashCodeLastItem = binding.hashCode()
            } else {
                binding.viewSeparator2.visibility = View.GONE
                hashCodeLastItem = 0
            }
        }

        // A row with no children is treated as a leaf: it has no arrow, and a tap navigates
        // instead of expanding. A row with children shows the arrow and taps expand it, also when
        // the holder was last bound to a leaf.
        if (item.children.isEmpty()) {
            binding.imageArrow.visibility = View.GONE
            binding.root.debounceClick {
                // The deep-link callback fires only when deepLink is non-null, but
                // onCategoryCallback below runs on every tap.
                item.deepLink?.let { deepLink ->
                    onDeepLinkTriggered(deepLink, null, false, false)
                }

                // item.id is passed in both the brandCode and deepLinkId slots, and specialId is
                // always null.
                onCategoryCallback(
                    item.id,
                    item.id,
                    item.name,
                    null
                )
            }
        } else {
            binding.imageArrow.visibility = View.VISIBLE
            binding.root.setOnClickListener(this)
        }
    }

    /**
     * When the row is expanded, it reads the expanded description and announces the collapse
     * action, and when collapsed it does the reverse, so the spoken action always describes what a
     * tap will do. A null item leaves the view untouched.
     */
    private fun setDepartmentCategoryAccessibility(item: ParentDepartmentCategoryData?) {
        item?.run {
            val contentDescription = if (isExpanded()) {
                binding.root.overrideAccessibilityActionAnnouncement(collapsedActionText)
                expandedContentDescription
            } else {
                binding.root.overrideAccessibilityActionAnnouncement(expandedActionText)
                collapsedContentDescription
            }
            binding.root.contentDescription = contentDescription
            binding.root.setAccessibilityRole(Button::class.java.name)
        }
    }

    /**
     * Sets the final angle directly, 180 degrees when expanded and 0 when collapsed, with no
     * animation.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        if (expanded) {
            binding.imageArrow.rotation = ROTATED_POSITION
        } else {
            binding.imageArrow.rotation = INITIAL_POSITION
        }
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)

        // Both branches first refresh the accessibility text from the stored item. Apart from GAP,
        // which hides both separators, the bottom separator of the recorded last row is shown
        // while expanded and hidden on collapse.
        val rotateAnimation = if (expanded) {
            setDepartmentCategoryAccessibility(parentDepartmentCategoryItem)
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                binding.viewSeparator.visibility = View.GONE
                binding.viewSeparator2.visibility = View.GONE
            } else {
                if (binding.hashCode() == hashCodeLastItem) {
                    binding.viewSeparator2.visibility = View.VISIBLE
                }
            }

            // The expanding half turn runs from 180 to 0 degrees and the collapsing one from -180
            // to 0, so the arrow spins in opposite directions. Both pivot on the view's centre,
            // since the same 0.5 fraction is used for x and y.
            RotateAnimation(
                ROTATED_POSITION,
                INITIAL_POSITION,
                RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_Y,
                RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_Y
            )
        } else {
            setDepartmentCategoryAccessibility(parentDepartmentCategoryItem)
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                binding.viewSeparator.visibility = View.GONE
                binding.viewSeparator2.visibility = View.GONE
            } else {
                if (binding.hashCode() == hashCodeLastItem) {
                    binding.viewSeparator2.visibility = View.GONE
                }
            }

            RotateAnimation(
                -ROTATED_POSITION,
                INITIAL_POSITION,
                RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_Y,
                RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_Y
            )
        }

        rotateAnimation.duration = ANIMATION_DURATION
        // fillAfter keeps the arrow on the animation's last frame after the 200 ms run instead of
        // letting it snap back.
        rotateAnimation.fillAfter = true
        binding.imageArrow.startAnimation(rotateAnimation)
    }

}
