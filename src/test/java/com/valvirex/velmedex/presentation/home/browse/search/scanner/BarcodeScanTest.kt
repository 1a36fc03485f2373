package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductHorizontalAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job D8: the search screen's barcode button opens the scanner; a code entered by hand that no product has shows the error sheet, a stand-in product's barcode opens its product page on its colour, and so does one sent with the Enter key. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private lateinit var home: HomeActivity

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun screen(): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun enterBarcode(code: String) {
        screen().requireView().findViewById<View>(R.id.image_enter_code).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.text_field_code).setText(code)
        dialog.findViewById<View>(R.id.button_search).performClick()
        idle()
    }

    /** The code typed in the open dialog's field and sent with the keyboard's Enter key. */
    private fun pressEnter(dialog: Dialog, code: String) {
        val field = dialog.findViewById<EditText>(R.id.text_field_code)
        field.setText(code)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    @Test
    fun enteredBarcodeOpensTheProductPage() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        shadowOf(VelmedexApp.getInstance()).grantPermissions(Manifest.permission.CAMERA)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<View>(R.id.image_barcode_scan).performClick()
        idle()
        val scanner = screen()
        assertTrue(scanner.toString(), scanner is BarcodeScannerFragment)

        enterBarcode("099999999901")
        val sheet = scanner.childFragmentManager.findFragmentByTag("BarcodeErrorBottomSheet")
        assertTrue(sheet.toString(), sheet is BarcodeErrorBottomSheet && sheet.isAdded)
        val sheetTitle = sheet!!.requireView().findViewById<TextView>(R.id.bottom_sheet_title).text.toString()
        assertTrue(sheetTitle, sheetTitle == home.getString(R.string.barcode_scanner_error_title))
        (sheet as BarcodeErrorBottomSheet).dismiss()
        idle()

        // A SKU of the product's second colour: the page opens on that colour's pictures.
        val product = StandInHost.backend.data.products.last { it.colours.size > 1 }
        val sku = product.skus.first { it.colour == product.colours[1] }
        enterBarcode("0" + sku.id)
        val page = screen()
        assertTrue(page.toString(), page is ProductDetailFragment)
        val title = page.requireView().findViewById<TextView>(R.id.txt_screen_title).text.toString()
        assertTrue(title, title == product.name)
        val gallery = (page.requireView().findViewById<RecyclerView>(R.id.recycler_product_horizontal).adapter as ProductHorizontalAdapter).currentList
        assertTrue(gallery.toString(), gallery.isNotEmpty() && gallery.all { sku.colour.ccId in it.url })

        // With the Enter key: a code no product has is told in the dialog, which stays; the product's code then opens its page, the dialog gone.
        home.findNavController(R.id.nav_host_fragment).popBackStack()
        idle()
        screen().requireView().findViewById<View>(R.id.image_enter_code).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        pressEnter(dialog, "099999999901")
        val error = dialog.findViewById<TextInputLayout>(R.id.text_field_barcode_number).error.toString()
        assertTrue(error, dialog.isShowing && error == home.getString(R.string.enter_barcode_not_item_found, home.getString(BrandManager.INSTANCE.currentBrand.getBrandUINameResource())))
        pressEnter(dialog, "0" + sku.id)
        assertTrue(screen().toString(), screen() is ProductDetailFragment && !dialog.isShowing)
    }
}
