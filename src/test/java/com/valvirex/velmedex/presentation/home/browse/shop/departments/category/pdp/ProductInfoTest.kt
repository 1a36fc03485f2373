package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job E5: the product page's info tab row opens the product info, which shows the product's description, fabric & care and fit & sizing. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun infoTabOpensTheProductsDescription() {
        val page = ProductPage.open()
        val details = page.screen().requireView().findViewById<ViewGroup>(R.id.container_separator_details)
        val rows = details.children.map { (it as TextView).text.toString() }.toList()
        assertTrue(rows.toString(), rows.isNotEmpty())
        details.getChildAt(0).performClick()
        page.idle()

        val info = page.screen()
        assertTrue(info.toString(), info is ProductInfoFragment)
        val list = info.requireView().findViewById<RecyclerView>(R.id.rv_product_info)
        val tabs = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.associate {
            it.findViewById<TextView>(R.id.txt_info_title).text.toString() to it.findViewById<TextView>(R.id.txt_info_content).text.toString()
        }
        assertTrue(tabs.toString(), tabs.keys.toList() == rows.dropLast(1))
        assertTrue(tabs.toString(), page.product.description in tabs.getValue(rows.first()))
        // The fabric & care and fit & sizing tabs show the product's own content from the backend.
        val product = page.product
        assertTrue(tabs.toString(), listOf(product.fabric, product.care).all { it in tabs.getValue("Fabric & Care") })
        assertTrue(tabs.toString(), product.fitNotes.all { it in tabs.getValue("Fit & Sizing") })
        // Each text once, under no heading of its own.
        assertTrue(tabs.toString(), tabs.getValue(rows.first()).trim() == product.description && tabs.getValue("Fabric & Care").split(product.fabric).size == 2)
    }
}
