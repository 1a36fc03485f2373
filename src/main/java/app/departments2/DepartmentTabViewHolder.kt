/*
 * Shows one department tab in a list and styles it for the configured brand as selected or
 * unselected. bind stores the Division, sets the title-cased name and then calls one
 * brand-specific style method. The click listener is set once in init and reads the stored
 * Division at tap time, so bind must run before the first tap. Each style method sets a text
 * appearance and shows or hides the underline view. Some of them also change padding, margins or
 * the underline colour.
 */
package app.departments2

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.invisibleView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import app.ext.showView
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemViewTabDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.mobile.bananarepublic.R
import kotlin.properties.Delegates

class DepartmentTabViewHolder(
    private val binding: ItemViewTabDepartmentsBinding,
    private val onTabSelected: (String, String?, String, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading this before the first bind throws IllegalStateException.
     */
    private var department by Delegates.notNull<Division>()

    init {
        // The listener is registered once per holder, not once per bind, so department and
        // absoluteAdapterPosition are read when the tap happens. Null id and categoryId become
        // empty strings, while name is passed on as it is and may be null.
        binding.root.setDebouncedClickListener {
            onTabSelected.invoke(
                this.department.id.orEmpty(),
                this.department.name,
                this.department.categoryId.orEmpty(),
                absoluteAdapterPosition
            )
        }
    }

    /**
     * Only the selected state changes padding. It keeps the current left, top and right padding
     * and sets the bottom to the underline dimension.
     */
    private fun applyAthletaStyle(isSelected: Boolean) {
        if (!isSelected) {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabAT)
                viewSelected.invisibleView()
            }
        } else {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabATSelected)
                textDepartmentName.setPadding(
                    (textDepartmentName.paddingLeft),
                    (textDepartmentName.paddingTop),
                    (textDepartmentName.paddingRight),
                    textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_underline_tab_GAP_AT)
                )
                viewSelected.showView()
            }
        }
    }

    private fun applyBananaRepublicStyle(isSelected: Boolean) {
        if (!isSelected) {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabBR)
                viewSelected.invisibleView()
            }
        } else {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabBRSelected)
                viewSelected.showView()
            }
        }
    }

    /**
     * The selected state sets left and right padding to padding_all_2 and the bottom to the
     * underline dimension. It also tints the underline with a colour value resolved through
     * getColor.
     */
    private fun applyGapStyle(isSelected: Boolean) {
        if (!isSelected) {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabGAP)
                viewSelected.invisibleView()
            }
        } else {
            binding.apply {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabGAPSelected)
                textDepartmentName.setPadding(
                    (textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_all_2)),
                    (textDepartmentName.paddingTop),
                    (textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_all_2)),
                    textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_underline_tab_GAP_AT)
                )
                viewSelected.showView()
                viewSelected.setBackgroundColor(viewSelected.context.getColor(R.color.gap_primary_color))
            }
        }
    }

    /**
     * The padding and the zero margins are set before the selection check, so they apply in both
     * states. Only the text appearance and the underline depend on isSelected.
     */
    private fun applyOldNavyStyle(isSelected: Boolean) {
        binding.apply {

            textDepartmentName.setPadding(
                textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_ON_department_tab),
                textDepartmentName.paddingTop,
                textDepartmentName.context.resources.getDimensionPixelSize(R.dimen.padding_ON_department_tab),
                textDepartmentName.paddingBottom
            )

            textDepartmentName.setMarginsDp(0, 0, 0, 0)

            if (!isSelected) {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabON)
                viewSelected.invisibleView()
            } else {
                textDepartmentName.setTextAppearance(R.style.TextAppearance_Label_DepartmentNameTabONSelected)
                viewSelected.showView()
                // setBackgroundResource receives the colour resource id itself, whereas the style
                // above resolves its colour through getColor.
                viewSelected.setBackgroundResource(R.color.old_navy_primary_color)
            }
        }
    }

    fun bind(
        department: Division,
        brand: Brand,
        isSelected: Boolean
    ) {
        this.department = department

        val heading = department.name?.formatByCaseType(
            caseType = HeadingStyle.TITLE
        )

        binding.textDepartmentName.apply {
            text = heading
            setAccessibilityRole(Button::class.java.name)
        }

        // A brand with no case here gets no style call, so the text appearance and underline stay
        // as the view last had them.
        when (brand) {
            Brand.BananaRepublic -> applyBananaRepublicStyle(isSelected)
            Brand.Athleta -> applyAthletaStyle(isSelected)
            Brand.GAP -> applyGapStyle(isSelected)
            Brand.OldNavy -> applyOldNavyStyle(isSelected)
            else -> {}
        }
    }
}
