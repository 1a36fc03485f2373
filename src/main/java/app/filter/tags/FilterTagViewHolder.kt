/*
 * Binds a horizontal filter tag to a text view. A clear-all tag gets brand-specific styling, and
 * any other tag gets a title-cased label; each kind gets its own accessibility description.
 * bindTag wires the optional remove view and the item click. It also applies the brand font, and
 * for Gap it applies an experiment-driven border.
 */
package app.filter.tags

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.experiment.ExperimentService
import app.ext.TextSpans
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions2.setCustomAccessibilityAction
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.mobile.bananarepublic.R

open class FilterTagViewHolder : RecyclerView.ViewHolder {
    /**
     * When this is null, the tag has no remove click or remove accessibility action.
     */
    private var removeImage: View? = null
    private val tagRemoveListener: (Int, HorizontalFilterTag) -> Unit
    private val itemClickListener: (() -> Unit)?
    private lateinit var textFilterTag: TextView
    private val featureFlagHelper: ExperimentService

    constructor(
        itemView: View,
        removeFilterTagImage: View? = null,
        textFilterTag: TextView,
        onTagRemove: (Int, HorizontalFilterTag) -> Unit,
        onItemClick: (() -> Unit)? = null,
        featureFlagHelper: ExperimentService
    ) : super(itemView) {
        removeImage = removeFilterTagImage
        this.textFilterTag = textFilterTag
        this.tagRemoveListener = onTagRemove
        this.itemClickListener = onItemClick
        this.featureFlagHelper = featureFlagHelper
    }

    constructor(
        itemView: View,
        onTagRemove: (Int, HorizontalFilterTag) -> Unit,
        onItemClick: (() -> Unit)?,
        featureFlagHelper: ExperimentService
    ) : super(itemView) {
        this.tagRemoveListener = onTagRemove
        this.itemClickListener = onItemClick
        this.featureFlagHelper = featureFlagHelper
    }

    fun bindTag(tag: HorizontalFilterTag) {
        // The clear-all tag is underlined for every brand except Gap. Gap shows it in sentence
        // case instead.
        if (tag.filterKey == FilterKey.CLEAR_ALL) {
            if (BrandConfig.instance.brand != Brand.GAP) {
                textFilterTag.text = TextSpans.underline(tag.displayString)
            } else {
                textFilterTag.text = tag.displayString.formatByCaseType(HeadingStyle.SENTENCE)
            }
            itemView.contentDescription =
                itemView.context.getString(R.string.text_accessibility_clear_all_applied_filters)
        } else {
            // Review scores get " stars" after their first character. For example, "4 & Up"
            // becomes "4 stars & Up" before title-casing. An empty displayString would make
            // insert(1) throw.
            val filterLabel = if (tag.filterKey == FilterKey.REVIEWSCORE) {
                StringBuilder(tag.displayString).run {
                    insert(1, " stars")
                    toString()
                }
            } else {
                tag.displayString
            }
            textFilterTag.text = filterLabel.formatByCaseType(HeadingStyle.TITLE)
            // The spoken description uses the raw displayString, not the label with " stars"
            // added.
            itemView.contentDescription = itemView.context.getString(
                R.string.text_accessibility_applied_filter,
                tag.displayString
            )
        }

        removeImage?.let {
            it.setOnClickListener {
                // The position is read at tap time. It can be RecyclerView.NO_POSITION (-1) if the
                // item has left the adapter.
                tagRemoveListener.invoke(absoluteAdapterPosition, tag)
            }
            val customActionLabel = itemView.context.getString(
                R.string.text_accessibility_remove_filter, tag.displayString
            )
            it.setCustomAccessibilityAction(customActionLabel)
        }

        // The listener is set even when itemClickListener is null, so the item view is always
        // clickable.
        itemView.setOnClickListener {
            itemClickListener?.invoke()
        }

        if (BrandConfig.instance.brand == Brand.OldNavy) {
            textFilterTag.typeface = ResourcesCompat.getFont(textFilterTag.context, R.font.gotham_medium)
        }

        // Gap tags other than clear-all get the bordered background unless the first value of
        // partnerPair equals "existing_design".
        if (tag.filterKey != FilterKey.CLEAR_ALL && BrandConfig.instance.brand == Brand.GAP) {
            val experimentResults = featureFlagHelper.partnerPair.first
            val existingDesign = experimentResults == "existing_design"
            if (!existingDesign) {
                itemView.setBackgroundResource(R.drawable.rectangle_border_gap)
            }
        }
    }
}
