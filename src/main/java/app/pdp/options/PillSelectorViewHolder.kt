/*
 * Binds one text pill in a product options list. Its label, padding, margins, background,
 * out-of-stock foreground and text appearance all follow the option's state and whether grey-box
 * mode is on. The holder extends ProductOptionViewHolder2 with the selection callback and
 * implements TextStyler and DrawableResolver by forwarding to DefaultTextStyler and
 * DefaultDrawableResolver. bindOption first calls setOption and rebind from the base class, then
 * applies the visuals, and finally sets the accessibility description built by OptionDescriber.
 */
package app.pdp.options

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.plp.facet.DefaultDrawableResolver
import app.plp.facet.DefaultTextStyler
import app.plp.facet.DrawableResolver
import app.plp.facet.TextStyler
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2

class PillSelectorViewHolder(
    itemView: View,
    onSelectionCallback: (position: Int, label: String) -> Unit
) : ProductOptionViewHolder2(itemView, onSelectionCallback), TextStyler, DrawableResolver {

    /**
     * The helpers and the view lookups below are created once per holder and reused on every bind.
     */
    private val textStyler: DefaultTextStyler = DefaultTextStyler()
    private val backgroundFactory: DefaultDrawableResolver = DefaultDrawableResolver(itemView.context)
    private val descriptionBuilder = OptionDescriber(itemView.context)

    private val selectionLayout: FrameLayout = itemView.findViewById(R.id.selection_item_layout)
    private val textContainer: FrameLayout = itemView.findViewById(R.id.container_text)
    private val textView: TextView = itemView.findViewById(R.id.txt_option_name)

    /**
     * Pixel sizes are resolved once at construction and used only in grey-box mode.
     */
    private val verticalPadding =
        itemView.context.resources.getDimensionPixelSize(R.dimen.padding_all_8)
    private val horizontalPadding =
        itemView.context.resources.getDimensionPixelSize(R.dimen.padding_all_16)
    private val noMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.no_margin)

    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionsAdapter2.OptionState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) {
        textStyler.applyTextStyle(
            textView,
            state,
            normalStateResId,
            normalOutOfStockResId,
            selectedStateResId,
            selectedOutOfStockResId
        )
    }

    override fun resolveBackground(
        adapterState: ProductOptionsAdapter2.OptionState,
        showGreyBox: Boolean
    ): Drawable? = backgroundFactory.resolveBackground(adapterState, showGreyBox)

    /**
     * showGreyBox chooses between two sets of text appearances and decides whether padding and
     * margins are set.
     */
    fun bindOption(
        option: ProductOptionsUIModel,
        totalOptions: Int,
        showGreyBox: Boolean
    ) {
        setOption(option)
        // adapterPosition is zero-based, so the first pill is option 1; a detached holder reports
        // NO_POSITION (-1), which gives option 0.
        val optionNumber = adapterPosition + 1

        rebind(option.state)
        // The background depends on both state and showGreyBox, while the foreground layer comes
        // only from the out-of-stock drawable for the state.
        selectionLayout.background = resolveBackground(option.state, showGreyBox)
        textContainer.foreground = getBackgroundForState(option.state)

        textView.text = option.label

        if (showGreyBox) {
            // Horizontal and vertical padding are each applied to both sides, so the text sits
            // centered in its box.
            textView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )

            // The cast requires the TextView's parent to be a FrameLayout; assigning layoutParams
            // back applies the zeroed margins.
            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = noMargin
            layoutParams.rightMargin = noMargin
            textView.layoutParams = layoutParams

            applyTextStyle(
                textView = textView,
                state = option.state,
                normalStateResId = R.style.TextAppearance_ProductDetail_PillSelectorNormal_Box,
                normalOutOfStockResId = R.style.TextAppearance_ProductDetail_PillSelector_OutOfStock_Box,
                selectedStateResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected_Box,
                selectedOutOfStockResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock_Box
            )
        } else {
            // selectedOutOfStockResId is omitted here, so the interface's default value is passed
            // to the styler.
            applyTextStyle(
                textView = textView,
                state = option.state,
                normalStateResId = R.style.TextAppearance_ProductDetail_PillSelectorNormal,
                normalOutOfStockResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock,
                selectedStateResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected
            )
        }

        itemView.contentDescription = describeOption(
            option = option,
            optionNumber = optionNumber,
            totalOptions = totalOptions
        )
    }

    fun describeOption(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String = descriptionBuilder.buildDescription(
        option = option,
        optionNumber = optionNumber,
        totalOptions = totalOptions
    )

    /**
     * Delegates to the resolver's out-of-stock drawable lookup, which bindOption uses as the text
     * container's foreground.
     */
    fun getBackgroundForState(
        adapterState: ProductOptionsAdapter2.OptionState
    ): Drawable? = backgroundFactory.getOutOfStockDrawable(adapterState)
}
