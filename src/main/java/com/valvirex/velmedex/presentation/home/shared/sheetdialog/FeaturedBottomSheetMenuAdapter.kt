/*
 * Shows a list of Menu entries in a bottom sheet, one text row per menu. Each row shows the menu
 * name and also uses it as the accessibility description. When the current brand is Old Navy, the
 * row gets a brand-specific text style. Tapping a row passes the tapped menu and the adapter's
 * hotSpotName to onItemClick. The view holder is an inner class so its click handler can read the
 * adapter's menuList and hotSpotName.
 */
package com.valvirex.velmedex.presentation.home.shared.sheetdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class FeaturedBottomSheetMenuAdapter(
    private var hotSpotName: String,
    private var menuList: List<Menu>,
    val onItemClick: (
        menu: Menu,
        hotSpotName: String,
    ) -> Unit
) :
    RecyclerView.Adapter<FeaturedBottomSheetMenuAdapter.FeaturedBottomSheetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedBottomSheetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bottomsheet_featured, parent, false)
        return FeaturedBottomSheetViewHolder(view)
    }

    override fun getItemCount(): Int = menuList.size

    override fun onBindViewHolder(holder: FeaturedBottomSheetViewHolder, position: Int) {
        holder.txtFeaturedMenuItem.text = menuList[position].name
        holder.txtFeaturedMenuItem.contentDescription = menuList[position].name
        // The style is set only for OldNavy; for any other brand no text appearance is set here.
        if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
            holder.txtFeaturedMenuItem.setTextAppearance(R.style.TextAppearance_Bottomsheet_Items_OldNavy)
        }
    }

    inner class FeaturedBottomSheetViewHolder(view: View) :
        RecyclerView.ViewHolder(view),View.OnClickListener  {
        val txtFeaturedMenuItem: TextView = view.findViewById(R.id.txt_featured_menu_item)
        init {
            // The holder registers itself as its own click listener once, at creation. The
            // position is then looked up at tap time rather than captured when the row is bound.
            view.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            // adapterPosition is read when the tap happens, so it gives the row's current index in
            // menuList.
            onItemClick.invoke(menuList[adapterPosition], hotSpotName)
        }

    }

}
