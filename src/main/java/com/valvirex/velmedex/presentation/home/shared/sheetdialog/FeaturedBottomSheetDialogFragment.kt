/*
 * Shows a bottom sheet with rounded top corners that lists featured menu entries under a title,
 * and reports the tapped entry to a callback supplied by the caller. The companion show creates
 * the fragment, stores the name, menus and callback through setMenuData and setSelectionCallback,
 * then shows it. Those setters must run before the view is created, because onViewCreated binds
 * the list from these fields. On a tap, the sheet dismisses itself and then passes the category
 * id, menu name and hotspot name to the callback.
 */
package com.valvirex.velmedex.presentation.home.shared.sheetdialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.valvirex.velmedex.databinding.BottomsheetFeaturedBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Menu
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.common.utils.extensions.autoCleared

class FeaturedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView, so it is set before onViewCreated reads it through bindContent.
     */
    private var binding: BottomsheetFeaturedBinding by autoCleared()

    /**
     * Assigned by setMenuData whether or not the menu is null, and read by bindContent.
     */
    private lateinit var name: String

    /**
     * Stays empty when setMenuData gets a null list, so the adapter then shows no rows.
     */
    private var menus: List<Menu> = emptyList()

    /**
     * Null until setSelectionCallback runs; in that case invokeCallback does nothing.
     */
    private var selectionCallback: ((categoryId: String, categoryName: String, hotspotName: String) -> Unit)? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            name: String,
            menu: List<Menu>?,
            callback: (categoryId: String, categoryName: String, hotspotName: String) -> Unit
        ) {
            val dialogFragment = FeaturedBottomSheetDialogFragment()
            dialogFragment.setMenuData(name, menu)
            dialogFragment.setSelectionCallback(callback)
            dialogFragment.show(fragmentManager, "bottom_sheet_featured")
        }
    }

    private fun bindContent() {
        binding.bottomSheetHeader.setCloseClickListener { dismiss() }
        binding.bottomSheetHeader.setTitle(name)

        binding.recyclerOptions.setHasFixedSize(true)
        // The adapter also receives the title name; on a tap the sheet is dismissed first and the
        // callback runs after.
        binding.recyclerOptions.adapter = FeaturedBottomSheetMenuAdapter(name, menus) { menu, hotspotName ->
            dismiss()
            invokeCallback(menu, hotspotName)
        }
    }

    private fun invokeCallback(menu: Menu, hotspotName: String) {
        selectionCallback?.invoke(menu.categoryId, menu.name, hotspotName)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_TopCorners

    fun setMenuData(name: String, menu: List<Menu>?) {
        this.name = name
        menu?.let {
            menus = it
        }
    }

    fun setSelectionCallback(callback: (categoryId: String, categoryName: String, hotspotName: String) -> Unit) {
        selectionCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetFeaturedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws if this parent's layout params carry no bottom sheet
        // behavior, so it must be the dialog's sheet container.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            // The peek height is the full display height, so even the collapsed state opens the
            // sheet as tall as the screen allows.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        // Reads the lateinit name, so it throws if setMenuData was never called.
        bindContent()
    }
}
