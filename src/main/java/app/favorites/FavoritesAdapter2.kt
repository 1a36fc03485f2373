/*
 * Shows favorite products as a RecyclerView list where each row can be opened or removed.
 * Assigning a new items list runs dispatchDiff and matches rows by id, while a row's own removal
 * edits the list in place and notifies its single position. Each holder binds name, price, brand
 * icon and images from its FavoritesUiItemModel. Row and image taps call onProductClick, and both
 * the heart button and the long-press dialog go through removeFavorite, which reports to
 * onFavoriteClick before dropping the row.
 */
package app.favorites

import home.shell.AccessibilityDescriber
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import app.core3.BrandMapper
import catalog.ProductBrand
import com.valvirex.velmedex.databinding.RowProductLightBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ImageAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductCardEvents
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import dialogs.AppDialogBuilder
import app.ui.dialog.ListDiffing
import app.extensions.getUsLocale
import app.ext.hideView
import app.ext.invisibleView
import app.ext.setDebouncedClickListener
import price.buildPriceRangeText
import kotlin.properties.Delegates

class FavoritesAdapter2(
    private val onProductClick: (productId: String, brand: ProductBrand) -> Unit,
    private val onFavoriteClick: (
        product: FavoritesUiItemModel,
        position: Int,
        isDeletingLastElement: Boolean
    ) -> Unit

) : RecyclerView.Adapter<FavoritesAdapter2.FavoriteViewHolder>(), ListDiffing {

    /**
     * which is the index of the option in the long-press dialog, so FAVORITE matches the first and
     * only row that showOptionsDialog builds.
     */
    enum class FavoriteAction(val which: Int) {
        FAVORITE(0)
    }

    data class DialogOption(val text: String, val icon: Int) {
        override fun toString() = text
    }

    /**
     * Runs only when a new list is assigned. In-place edits such as removeAt in removeFavorite
     * skip it, so that path notifies the removal itself.
     */
    var items: MutableList<FavoritesUiItemModel> by Delegates.observable(mutableListOf()) { _, oldList, newList ->
        dispatchDiff(oldList, newList) { old, new -> old.id == new.id }
    }

    private val locale = getUsLocale()
    private val accessibilityFormatter = AccessibilityDescriber()

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holderFavorites: FavoriteViewHolder, position: Int) {
        holderFavorites.bindProduct(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
        FavoriteViewHolder(
            RowProductLightBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )

    inner class FavoriteViewHolder(private val binding: RowProductLightBinding) :
        RecyclerView.ViewHolder(binding.root), ProductCardEvents {

        // Lazy, so the pager adapter is built on the first bind. This holder receives its image
        // clicks and long presses.
        private val imageAdapter: ImageAdapter by lazy {
            ImageAdapter(binding.vpMainImage, null, this, resolveCornerRadius())
        }

        // Set by bindProduct and read by the click handlers, so a click before the first bind
        // would throw because the lateinit is still unset.
        private lateinit var product: FavoritesUiItemModel

        init {
            // Set once per holder and never changed by bindProduct, so every row keeps the brand
            // icon visible and the heart in its selected state.
            binding.imageProductBrand.setVisibility(View.VISIBLE)
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_selected)

            binding.root.setDebouncedClickListener {
                onProductClick(product.id, product.brand)
            }

            binding.favoriteButton.setDebouncedClickListener {
                removeFavorite()
            }

            // The row's long press and the image pager's onLongPress both open the same options
            // dialog.
            binding.root.setOnLongClickListener { v -> onLongClick(binding, v) }
        }

        private fun onDialogItemClick(dialog: DialogInterface, pos: Int) {
            when (pos) {
                FavoriteAction.FAVORITE.which -> removeFavorite()
            }

        }

        // Returns a dimension resource ID, not pixels, picked by the app's configured brand rather
        // than the product's brand. It is read once, when the lazy imageAdapter is built.
        private fun resolveCornerRadius(): Int {
            val brand = BrandConfig.get.brand

            val cornerRadius = when (brand) {
                Brand.OldNavy -> R.dimen.radius_corner_8
                else -> R.dimen.margin_all_1
            }
            return cornerRadius
        }

        private fun onLongClick(binding: RowProductLightBinding, v: View): Boolean {
            val context = binding.root.context
            showOptionsDialog(context)
            // Returning true marks the long press as consumed, so the row's click listener does
            // not also fire.
            return true
        }

        private fun removeFavorite() {
            // -1 is RecyclerView.NO_POSITION, reported while the row is not bound to a position;
            // skipping then keeps removeAt off a stale index.
            if (bindingAdapterPosition != -1) {
                // Computed before removal: with one favorite left, size is 1 and the callback is
                // told the list will become empty.
                val removingLastItem = items.size == 1
                // The callback runs first, so it still sees the product at its original position
                // before the list and the view change.
                onFavoriteClick(product, bindingAdapterPosition, removingLastItem)
                items.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }
        }

        private fun showOptionsDialog(context: Context) {

            val BRbrand = context.getString(R.string.favorited_opt)
            // This local array shadows the adapter's items, so the items.size check inside getView
            // counts dialog options, not favorites.
            val items = arrayOf(
                DialogOption(BRbrand, R.drawable.ic_favorite_selected_br)
            )

            val listAdapter: ArrayAdapter<DialogOption> = object : ArrayAdapter<DialogOption>(
                binding.root.context,
                R.layout.dialog_item_br,
                items
            ) {
                private val inflater: LayoutInflater =
                    binding.root.context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // create a new view of my layout and inflate it in the row
                    val rowView = inflater.inflate(R.layout.dialog_item_br, parent, false)
                    val icon = rowView.findViewById<View>(R.id.img_icon) as ImageView
                    val textView = rowView.findViewById<View>(R.id.textview_option) as TextView

                    getItem(position)?.let {
                        icon.setImageResource(it.icon)
                        textView.text = it.text
                    }

                    // With one option, size minus one is 0, so the only row has its separator
                    // hidden.
                    if (position == items.size - 1) {
                        invisibleView(rowView.findViewById<View>(R.id.view_separator) as View)
                    }

                    return rowView
                }
            }

            AppDialogBuilder(
                context,
                R.style.Theme_PLP_Dark_Dialog
            )
                .setTitle(null)
                .setAdapter(
                    listAdapter
                ) { dialog, item -> onDialogItemClick(dialog, item) }.show()
        }

        override fun onLongPress() {
            val context = binding.root.context
            showOptionsDialog(context)
        }

        override fun onImageClick(image: ImagesModel) {
            onProductClick(product.id, product.brand)
        }

        fun bindProduct(product: FavoritesUiItemModel) {
            this.product = product
            val context = itemView.context
            // Without a URL the pager is emptied, so a recycled row drops the last product's images.
            imageAdapter.submitImages(product.imageUrl?.let { listOf(ImagesModel("", it)) }.orEmpty())

            // Built from the bound product's name, prices, description and review data; the
            // regular price is null when the product has none.
            binding.root.contentDescription = accessibilityFormatter.describe(
                productName = product.name,
                productOldPrice = product.priceRange.regular?.value,
                productCurrentPrice = product.priceRange.current.value,
                productDescription = product.description,
                productReviewScore = product.reviewScore,
                numberOfReviews = product.reviewCount,
                context = context
            )

            binding.favoriteButton.contentDescription = itemView.context.getString(R.string.text_my_favorites_accessibility_added_to_favorites)
            // The small brand icon follows the product's own brand, mapped through BrandMapper,
            // whereas the price font below follows the app's configured brand.
            binding.imageProductBrand.setImageResource(BrandMapper.toBrandEnum(product.brand).squareBrandIcon)
            binding.title.setLineSpacing(13f, 1f)
            // Only the first character is upper-cased, using the fixed locale, so a name like
            // "linen shirt" becomes "Linen shirt".
            binding.title.text = product.name.capitalize(locale)
            binding.price.typeface = ResourcesCompat.getFont(
                itemView.context,
                when (BrandConfig.get.brand) {
                    Brand.Athleta -> R.font.phantom_regular
                    else -> R.font.gotham_bold
                }
            )
            binding.price.text = buildPriceRangeText(product.priceRange, context)

            // A null or empty flag collapses the line with GONE so it takes no space; otherwise
            // the flag is shown capitalized like the title.
            if (product.marketingFlag.isNullOrEmpty()) {
                binding.description.setVisibility(View.GONE)
            } else {
                binding.description.setVisibility(View.VISIBLE)
                binding.description.text = product.marketingFlag?.capitalize(locale)
            }
            hideView(binding.ratingSection)
        }
    }
}
