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

/** Job E5: the product page's info tab row opens the product info, which shows the product's description. */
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
        val holder = list.findViewHolderForAdapterPosition(0)!!
        val title = holder.itemView.findViewById<TextView>(R.id.txt_info_title).text.toString()
        val content = holder.itemView.findViewById<TextView>(R.id.txt_info_content).text.toString()
        assertTrue(title, title == rows.first())
        assertTrue(content, page.product.description in content)
    }
}
