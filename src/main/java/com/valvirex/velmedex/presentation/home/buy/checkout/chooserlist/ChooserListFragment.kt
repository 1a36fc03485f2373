/*
 * Shows a list of ChooserItem rows and passes row actions up to the parent fragment. The items are
 * read from the arguments once in onCreate and seed ChooserListViewModel; later lists arrive
 * through submitList. Adapter callbacks call the view model, and its LiveData, observed once the
 * view exists, calls whichever listener interfaces the parent implements; a parent that implements
 * none of them gets no callbacks. Shipping method positions skip the view model and go straight to
 * the lambda set through setOnShippingMethodPositionSelectedListener.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.databinding.FragmentChooserListBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.ChooserListAdapter
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

/**
 * Child list of the checkout sheets (addresses, shipping methods, payment methods). Clicks go
 * through [ChooserListViewModel] to the parent fragment, which implements the listener it needs.
 */
class ChooserListFragment : Fragment() {

    interface SelectionListener {
        fun onItemClick(id: String)
    }

    interface ActionListener {
        fun onItemEdit(id: String)
        fun onUpsAccessPointClick()
    }

    interface Listener {
        fun onPaymentMethodSelected(id: String)
        fun onPrimaryAction()
        fun onNavigatedFrom(navigationFrom: String)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !! assertion.
     */
    private var _binding: FragmentChooserListBinding? = null
    private val binding: FragmentChooserListBinding get() = _binding!!
    private lateinit var viewModel: ChooserListViewModel
    private var onShippingMethodPositionSelected: ((Int) -> Unit)? = null

    /**
     * The adapter is created with the fragment and outlives each view. Its lambdas read viewModel
     * only when a row calls them, so they depend on onCreate having set the lateinit field first.
     */
    val adapter: ChooserListAdapter = ChooserListAdapter(
        onItemClick = { id -> viewModel.handleItemClick(id) },
        onGoToEditAddress = { id -> viewModel.handleEditAddress(id) },
        onGoToLaunchUPSAccess = { viewModel.handleUPSAccessClick() },
        onShippingMethodPositionSelected = { position -> onShippingMethodPositionSelected?.invoke(position) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws unless the fragment was made through newInstance or had
        // arguments set; a missing list becomes empty through orEmpty.
        val items = BundleCompat.getParcelableArrayList(requireArguments(), ARG_ITEMS, ChooserItem::class.java)
            .orEmpty()
        // The factory runs only when this fragment has no stored ChooserListViewModel yet, so
        // after recreation the existing model and its items are kept and the argument list is not
        // applied again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChooserListViewModel(items) as T
        })[ChooserListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChooserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.listRecycler.adapter = adapter
        with(viewModel) {
            displayItemList.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
            // A parent that implements both SelectionListener and Listener receives the same id
            // twice, once through each interface.
            selectedId.observe(viewLifecycleOwner) { id ->
                (parentFragment as? SelectionListener)?.onItemClick(id)
                (parentFragment as? Listener)?.onPaymentMethodSelected(id)
            }
            selectedIdAddress.observe(viewLifecycleOwner) { id -> (parentFragment as? ActionListener)?.onItemEdit(id) }
            upsAccessItem.observe(viewLifecycleOwner) { (parentFragment as? ActionListener)?.onUpsAccessPointClick() }
        }
    }

    fun submitList(items: List<ChooserItem>) {
        viewModel.submitList(items)
    }

    /**
     * The listener is kept only in this field, is not saved, and replaces any earlier one.
     */
    fun setOnShippingMethodPositionSelectedListener(listener: (Int) -> Unit) {
        onShippingMethodPositionSelected = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter from the RecyclerView before dropping the binding releases the old
        // view from the long-lived adapter field.
        binding.listRecycler.adapter = null
        _binding = null
    }

    companion object {
        private const val ARG_ITEMS = "chooser_items"

        /**
         * The items are copied into an ArrayList for the arguments bundle and read back as
         * parcelables in onCreate.
         */
        fun newInstance(items: List<ChooserItem>): ChooserListFragment = ChooserListFragment().apply {
            arguments = bundleOf(ARG_ITEMS to ArrayList(items))
        }
    }
}
