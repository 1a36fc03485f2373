/*
 * Holds private constants: a zero margin and two fixed navigation label strings.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentUpdateOrderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.adapter.UpdateOrderAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.model.UpdateOrderItem

private const val NO_MARGIN = 0
private const val GOING_TO_REVIEW = "Going to review update"
private const val GOING_TO_SHIP = "Going to shipping information"

/**
 * The update order screen (updateOrderFragment, from the purchase history): each item of the order
 * is marked to ship or to cancel; continue is enabled once every item has a choice.
 */
class UpdateOrderFragment : Fragment() {

    val viewModel: UpdateOrderViewModel by viewModels { viewModelFactory { initializer { ViewModelFactory() } } }

    lateinit var adapter: UpdateOrderAdapter

    private var _binding: FragmentUpdateOrderBinding? = null
    private val binding: FragmentUpdateOrderBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpdateOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_update_order_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { viewModel.onBackTapped() }
        }
        adapter = UpdateOrderAdapter(ButtonEnabler(binding, this))
        binding.recyclerView.adapter = adapter
        viewModel.orderItems.observe(viewLifecycleOwner, FunctionObserver { items ->
            @Suppress("UNCHECKED_CAST")
            adapter.items = items as List<UpdateOrderItem>
            binding.textNumberItems.text = getString(R.string.text_update_order_items, adapter.itemCount)
            ButtonEnabler(binding, this).invoke()
        })
        viewModel.getLoadingState().observe(viewLifecycleOwner) { loading ->
            binding.loader.root.visibility = if (loading) View.VISIBLE else View.GONE
        }
        val navigationHandler = NavigationHandler(this)
        viewModel.navigation.observe(viewLifecycleOwner, FunctionObserver { navigationHandler(it as UpdateOrderViewModel.Navigation) })
        binding.buttonContinue.setOnClickListener {
            val message = if (adapter.getItemsToShip().isNotEmpty()) GOING_TO_SHIP else GOING_TO_REVIEW
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        ButtonEnabler(binding, this).invoke()
        if (viewModel.orderItems.value == null) viewModel.getOrderItems()
    }

    fun handleNavigation(navigation: UpdateOrderViewModel.Navigation) {
        when (navigation) {
            UpdateOrderViewModel.Navigation.Back -> findNavController().navigateUp()
            UpdateOrderViewModel.Navigation.Close -> findNavController().popBackStack(R.id.purchase_history_dest, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
