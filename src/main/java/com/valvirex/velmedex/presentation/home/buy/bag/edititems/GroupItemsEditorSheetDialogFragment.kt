/*
 * A bottom sheet that lists group actions for bag product items and reports the chosen action to
 * its parent fragment. newInstance packs the items and mode into arguments. onViewCreated builds
 * the adapter, creates the view model from those arguments, then observes it. A tapped row goes to
 * the view model, and its change events are forwarded to the listener found in onAttach.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.databinding.FragmentGroupItemsEditorSheetDialogBinding
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter.GroupItemAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.mapper.GroupItemsEditorUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.autoCleared
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Written by newInstance and read by setUpViewModel, so both sides must use the same key.
 */
private const val PRODUCT_ITEMS_KEY = "product_items_key"
private const val EDITOR_MODE_KEY = "editor_mode_key"

class GroupItemsEditorSheetDialogFragment : BottomSheetDialogFragment() {

  interface OnGroupItemsEditorListener {
    fun onChangeStoreItems(productItems: List<MyBagUIModel.MyBagUIProductItem>)
    fun onChangeStoreItem(productItem: MyBagUIModel.MyBagUIProductItem)
    fun onChangeItemsToShipping(productItems: List<MyBagUIModel.MyBagUIProductItem>)
    fun onChangeItemToShipping(productItem: MyBagUIModel.MyBagUIProductItem)
  }

  /**
   * autoCleared ties the binding to the view, so it is valid only between onCreateView and the
   * view's destruction.
   */
  private var binding: FragmentGroupItemsEditorSheetDialogBinding by autoCleared()
  private lateinit var viewModel: GroupItemsEditorViewModel
  private lateinit var adapter: GroupItemAdapter
  /**
   * Stays null unless the parent fragment implements the listener. Every call goes through ?., so
   * with no listener the events are dropped.
   */
  private var editorListener: OnGroupItemsEditorListener? = null

  companion object {
    fun newInstance(
      productItems: List<MyBagUIModel.MyBagUIProductItem>,
      mode: GroupItemsEditorMode
    ) =
      GroupItemsEditorSheetDialogFragment().apply {
        arguments = Bundle().apply {
          // Copied into an ArrayList because the Bundle stores parcelable lists only as that type.
          putParcelableArrayList(PRODUCT_ITEMS_KEY, ArrayList(productItems))
          putSerializable(EDITOR_MODE_KEY, mode)
        }
      }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only the parent fragment is checked, not the host activity.
    if (parentFragment is OnGroupItemsEditorListener) {
      editorListener = parentFragment as OnGroupItemsEditorListener
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentGroupItemsEditorSheetDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setUpView()
    // The order matters: the adapter must exist before showItems delivers rows, and the view model
    // must exist before initObserver reads its LiveData.
    setUpViewModel()
    initObserver()
  }

  private fun setUpView() {
    adapter = GroupItemAdapter(this::onAdapterItemClick)
    binding.recyclerView.adapter = adapter
  }

  private fun onAdapterItemClick(action: GroupItem.ActionGroupType) {
    viewModel.handleSelectedAction(action)
    dismiss()
  }

  private fun setUpViewModel() {
    // A missing list falls back to empty, and the view model then builds its rows from no items.
    val productItems: List<MyBagUIModel.MyBagUIProductItem> =
      arguments?.getParcelableArrayList(PRODUCT_ITEMS_KEY) ?: listOf()
    // If the arguments or the mode are missing, this cast throws, so the sheet must be created
    // through newInstance.
    val editorMode = arguments?.getSerializable(EDITOR_MODE_KEY) as GroupItemsEditorMode
    // ViewModelProvider calls create only when no view model is stored for this fragment. After a
    // configuration change, the existing one keeps its original items and mode.
    val vmProvider = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GroupItemsEditorViewModel(
          productItems = productItems,
          mode = editorMode,
          groupItemsEditorUIMapper = GroupItemsEditorUIMapper()) as T
      }
    }
    viewModel = ViewModelProvider(this, vmProvider)[GroupItemsEditorViewModel::class.java]
  }

  private fun initObserver() {
    // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they do not
    // pile up when the view is recreated.
    viewModel.showItems.observe(viewLifecycleOwner) { items ->
      setAdapterItems(items)
    }
    viewModel.changeStoreItems.observe(viewLifecycleOwner) { items ->
      editorListener?.onChangeStoreItems(items)
    }
    viewModel.changeStoreItem.observe(viewLifecycleOwner) { item ->
      editorListener?.onChangeStoreItem(item)
    }
    viewModel.changeItemsToShipping.observe(viewLifecycleOwner) { items ->
      editorListener?.onChangeItemsToShipping(items)
    }
    viewModel.changeItemToShipping.observe(viewLifecycleOwner) { item ->
      editorListener?.onChangeItemToShipping(item)
    }
  }

  private fun setAdapterItems(items: List<GroupItem>) {
    adapter.submitList(items)
  }
}
