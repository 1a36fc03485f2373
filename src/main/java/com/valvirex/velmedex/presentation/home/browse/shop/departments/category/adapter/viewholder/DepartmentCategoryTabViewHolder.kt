/*
 * Renders one department tab: the name in title case with a Button accessibility role, plus a
 * brand-specific text appearance, padding and underline view for the selected or unselected state.
 * bind stores the Division and then sends the selected flag to exactly one per-brand method. The
 * click listener is installed once in init and reads the department field when tapped, so it
 * always reports the most recently bound Division together with the holder's current absolute
 * adapter position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemViewTabDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible
import kotlin.properties.Delegates

class DepartmentCategoryTabViewHolder(
    private val binding: ItemViewTabDepartmentsBinding,
    private val onTabSelected: (idDepartment: String, departmentName: String?, categoryId: String, positionTab: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading the notNull delegate before the first bind throws IllegalStateException, so a tap on
     * a never-bound holder would fail.
     */
    private var department: Division by Delegates.notNull()

    init {
        binding.root.debounceClick {
            // absoluteAdapterPosition is read at tap time, not at bind time, and RecyclerView
            // returns NO_POSITION (-1) when the holder is not attached to an adapter position.
            onTabSelected.invoke(department.id.orEmpty(), department.name, department.categoryId.orEmpty(), absoluteAdapterPosition)
        }
    }

    fun bind(department: Division, brand: Brand, selected: Boolean) {
        this.department = department
        // A null department name leaves the tab text null.
        binding.textDepartmentName.text = department.name?.toCase(CaseType.TITLE)
        binding.textDepartmentName.setAccessibilityRole(Button::class.java.name)

        when (brand) {
            Brand.GAP -> onGapTabBind(selected)
            Brand.OldNavy -> onOldNavyTabBind(selected)
            Brand.BananaRepublic -> onBananaRepublicTabBind(selected)
            Brand.Athleta -> onAthletaTabBind(selected)
        }
    }

    /**
     * When selected, GAP adds padding_all_2 on both horizontal sides and the shared GAP/Athleta
     * underline padding at the bottom, then shows the underline tinted with the GAP primary
     * colour. The unselected branch changes neither the padding nor the underline colour.
     */
    private fun onGapTabBind(selected: Boolean) {
        if (!selected) {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabGAP)
            binding.viewSelected.invisible()
        } else {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabGAPSelected)
            val paddingBottom = binding.textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_underline_tab_GAP_AT)
            val padding = binding.textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_all_2)
            binding.textDepartmentName.setPadding(
                padding,
                binding.textDepartmentName.paddingTop,
                padding,
                paddingBottom
            )
            binding.viewSelected.visible()
            // getColor resolves the colour value here, whereas Old Navy passes the colour resource
            // id to setBackgroundResource, and both end up as a solid background.
            binding.viewSelected.setBackgroundColor(binding.viewSelected.context.getColor(R.color.gap_primary_color))
        }
    }

    /**
     * Old Navy applies its start and end padding and zero margins in both states, keeping the
     * current top and bottom padding, so only the text appearance and the underline depend on
     * selection.
     */
    private fun onOldNavyTabBind(selected: Boolean) {
        val paddingStartEnd = binding.textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_ON_department_tab)
        binding.textDepartmentName.setPadding(paddingStartEnd, binding.textDepartmentName.paddingTop, paddingStartEnd, binding.textDepartmentName.paddingBottom)
        binding.textDepartmentName.setMargins(ZERO, ZERO, ZERO, ZERO)
        if (!selected) {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabON)
            binding.viewSelected.invisible()
        } else {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabONSelected)
            binding.viewSelected.visible()
            binding.viewSelected.setBackgroundResource(R.color.old_navy_primary_color)
        }
    }

    /**
     * Banana Republic only switches the text appearance and the underline visibility, and never
     * sets the underline colour or the padding.
     */
    private fun onBananaRepublicTabBind(selected: Boolean) {
        if (!selected) {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabBR)
            binding.viewSelected.invisible()
        } else {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabBRSelected)
            binding.viewSelected.visible()
        }
    }

    private fun onAthletaTabBind(selected: Boolean) {
        if (!selected) {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabAT)
            binding.viewSelected.invisible()
        } else {
            binding.textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabATSelected)
            val paddingBottom = binding.textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_underline_tab_GAP_AT)
            // Only the bottom padding changes for Athleta, while left, top and right keep whatever
            // values the view already has.
            binding.textDepartmentName.setPadding(
                binding.textDepartmentName.paddingLeft,
                binding.textDepartmentName.paddingTop,
                binding.textDepartmentName.paddingRight,
                paddingBottom
            )
            binding.viewSelected.visible()
        }
    }
}
