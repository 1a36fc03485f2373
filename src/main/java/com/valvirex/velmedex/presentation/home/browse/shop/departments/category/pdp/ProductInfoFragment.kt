/*
 * The product's information (main_nav_graph's product_info_dest): the info tabs the product page
 * hands over (description, fit & sizing, fabric & care ...), one after another, each with its
 * sections; the law-label link of the product details opens in the in-app web view. File-private
 * constants: two margin values, an empty string, the merge type "STYLE", the title "Assembly
 * Instructions", and an HTML fragment with line breaks and one anchor.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentProductInfoBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductInfoAdapter

private const val MARGIN_2 = 2

private const val MARGIN_64 = 64

private const val EMPTY_STRING = ""

private const val MERGE_TYPE_STYLE = "STYLE"

private const val ASSEMBLY_INSTRUCTIONS = "Assembly Instructions"

private const val DEFAULT_HYPERLINK_CONTENT = "<br>All quilted clothing (filled apparel & accessories) - To" +
        " view a copy of the product’s label, copy the style number above and search this database: <a" +
        " href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"

class ProductInfoFragment : Fragment() {

    private var _binding: FragmentProductInfoBinding? = null
    private val binding get() = _binding!!

    private val args by NavArgsLazy(ProductInfoFragmentArgs::class, ProductInfoArgumentsProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productInfoActionBar.screenTitle.text = getString(R.string.product_info)
        binding.parentToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // A style-merged product's copy covers its whole style, which the note says.
        binding.txtProductDescriptionNote.visibility =
            if (args.mergeType == MERGE_TYPE_STYLE) View.VISIBLE else View.GONE
        val infoAdapter = ProductInfoAdapter(DEFAULT_HYPERLINK_CONTENT) { url ->
            findNavController().navigate(
                ProductInfoFragmentDirections.actionGlobalWebViewDest(url = url, title = getString(R.string.details))
            )
        }
        binding.rvProductInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductInfo.adapter = infoAdapter
        infoAdapter.submitList(args.infoTabs.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
