/*
 * Presents a Material bottom sheet that can show a title, a single- or multiple-choice list and a
 * caller's view-binding layout inside a shared container layout. A Builder collects the settings,
 * and build passes them to the private constructor, so the fragment holds them as plain fields
 * rather than arguments. onCreateView inflates the container, and onViewCreated configures the
 * list and adds the caller's content. onStart then applies the behavior config, forces the sheet
 * expanded and binds the title. The fragment implements DialogInterface, so the list listeners
 * receive it as their dialog.
 */
package com.valvirex.common.ui.dialogs.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.ListView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.hideView
import com.valvirex.common.ui.R
import com.valvirex.common.ui.databinding.GenericBottomSheetLayoutBinding
import com.valvirex.common.ui.dialogs.bottomSheet.model.BottomSheetConfig
import com.valvirex.common.ui.dialogs.bottomSheet.model.GenericBottomSheetType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenericBottomSheetDialog<T : ViewBinding> private constructor(
    private val title: CharSequence?,
    val binding : T?,
    private var theme : Int,
    private var config: BottomSheetConfig?,
    private var type: GenericBottomSheetType,
    private var items: List<CharSequence>?,
    private var adapter: ListAdapter?,
    private var checkedItems: List<Int>?,
    private var onClickListener: DialogInterface.OnClickListener?,
    private var onMultiChoiceClickListener: DialogInterface.OnMultiChoiceClickListener?
) : BottomSheetDialogFragment(), DialogInterface {

    /**
     * Assigned in onCreateView, and every helper below reads it, so they can only run after that.
     */
    private var rootBinding by autoCleared<GenericBottomSheetLayoutBinding>()

    // True when the list is scrolled away from its top
    private fun ListView.isAtEdge(): Boolean {
        // An empty list returns false, which leaves touches to the sheet. Because isAtEnd requires
        // !isAtStart, the result equals !isAtStart: first visible 0 with top 0 gives false, and
        // first visible 2 gives true.
        return if (childCount == 0) false
        else {
            val isAtStart = firstVisiblePosition == 0 && getChildAt(0).top == 0
            val isAtEnd = !isAtStart && lastVisiblePosition == childCount
            !isAtStart || isAtEnd
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun applyBehaviorConfig() {
        (dialog as? BottomSheetDialog)?.behavior?.let {
            config?.let { c ->
                c.peekHeight?.let { peek -> it.peekHeight = peek }
                c.hideable?.let { hide -> it.isHideable = hide }
                c.skipCollapsed?.let { sc -> it.skipCollapsed = sc }
                c.fitToContents?.let { fc -> it.isFitToContents = fc }
                c.draggable?.let { d -> it.isDraggable = d }
                c.halfExpandedRatio?.let { r -> it.halfExpandedRatio = r }
                c.expandedOffset?.let { eo -> it.expandedOffset = eo }
                // Any non-null fullHeight value, including false, calls applyFullHeight.
                c.fullHeight?.let { fh -> applyFullHeight() }
            }
            // Set on every onStart, so the sheet opens expanded after each stop and start,
            // whatever the config.
            it.state = (BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun attachContent() {
        binding?.let { binding ->
            (rootBinding.frameLayout).let { content ->
                binding.root.let { root ->
                    content.addView(root)
                }
            }
        } ?: rootBinding.frameLayout.hideView()
    }

    private fun applyFullHeight() {
        // Sets the root to the screen height in pixels. It then gives fullHeightView a height of
        // 0, which is match-constraints, so that view stretches between its constraints.
        val layoutParams = rootBinding.root.layoutParams
        layoutParams.height = getScreenHeight()
        rootBinding.root.layoutParams = layoutParams

        val constraintSet = ConstraintSet()
        constraintSet.clone(rootBinding.root)
        constraintSet.constrainHeight(R.id.fullHeightView, 0)
        constraintSet.applyTo(rootBinding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListView() {
        val dialog = this
        rootBinding.listView.apply {
            // While the list is scrolled down, the parent is asked not to intercept, so a drag
            // scrolls the list instead of the sheet. The event then goes to the list's own
            // onTouchEvent, and its result is returned.
            setOnTouchListener { view, event ->
                if (isAtEdge())
                    view.parent.requestDisallowInterceptTouchEvent(true)
                view.onTouchEvent(event)
            }
            when (type) {
                GenericBottomSheetType.SINGLE_CHOICE -> {
                    choiceMode = ListView.CHOICE_MODE_SINGLE
                    // A supplied adapter wins; otherwise items must be non-null, or the !! throws.
                    adapter = this@GenericBottomSheetDialog.adapter ?: ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_single_choice,
                        items!!
                    )
                    // Each preset index is checked and also reported to onClickListener, as if it
                    // had been clicked.
                    checkedItems?.forEach {
                        setItemChecked(it, true)
                        onClickListener?.onClick(dialog, it)
                    }
                    setOnItemClickListener { adapterView, view, position, id ->
                        onClickListener?.onClick(dialog, position)
                    }
                }

                GenericBottomSheetType.MULTI_CHOICE -> {
                    choiceMode = ListView.CHOICE_MODE_MULTIPLE
                    adapter = this@GenericBottomSheetDialog.adapter ?: ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_multiple_choice,
                        items!!
                    )
                    checkedItems?.forEach {
                        setItemChecked(it, true)
                        // isItemChecked is read right after setItemChecked, so each preset is
                        // reported as checked.
                        onMultiChoiceClickListener?.onClick(dialog, it, isItemChecked(it))
                    }
                    setOnItemClickListener { adapterView, view, position, id ->
                        onMultiChoiceClickListener?.onClick(dialog, position, isItemChecked(position))
                    }
                }

                // NORMAL hides the list; other types fall through and do nothing.
                GenericBottomSheetType.NORMAL -> rootBinding.listView.hideView()
                else -> {}
            }
        }
    }

    private fun bindTitle() {
        // A null title hides the text view rather than leaving it blank.
        title?.let { rootBinding.textView.text = it } ?: rootBinding.textView.hideView()
    }

    override fun cancel() {
        this.dismiss()
    }

    override fun getTheme(): Int {
        // Defaults to BottomSheetDialogTheme in the Builder; the dialog is created with this
        // theme.
        return theme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootBinding =
            GenericBottomSheetLayoutBinding.inflateAndAttach(inflater, container, false)
        return rootBinding.root
    }

    /**
     * The list and the content are set up once per view, so a stop and start keeps the user's
     * choice, reports no preset again and adds the content only once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListView()
        attachContent()
    }

    /**
     * Runs in onStart because the dialog and its behavior exist by then. The title is bound after
     * the behavior.
     */
    override fun onStart() {
        super.onStart()
        applyBehaviorConfig()
        bindTitle()
    }

    /**
     * Values pass straight through to build, and context is used only to resolve string resources.
     */
    data class Builder<T : ViewBinding> (
        private val context: Context,
        private var binding : T? = null,
        private var theme : Int = R.style.BottomSheetDialogTheme,
        private var bottomSheetConfig: BottomSheetConfig? = null,
        private var title: CharSequence? = null,
        private var type: GenericBottomSheetType = GenericBottomSheetType.NORMAL,
        private var items: List<CharSequence>? = null,
        private var adapter: ListAdapter? = null,
        private var checkedItems: List<Int>? = null,
        private var onClickListener: DialogInterface.OnClickListener? = null,
        private var onMultiChoiceClickListener: DialogInterface.OnMultiChoiceClickListener? = null
    ) {

        /**
         * Requires a non-null binding or throws. It returns the binding, not the builder, so it
         * cannot be chained with the setters.
         */
        fun applyBinding(block: T.() -> Unit) = binding!!.apply(block)

        fun setTitleRes(@StringRes titleRes: Int) = apply { title = context.getString(titleRes) }

        fun setBottomSheetConfig(bottomSheetConfig: BottomSheetConfig) =
            apply { this.bottomSheetConfig = bottomSheetConfig }

        fun setSingleChoiceItems(
            adapter: ListAdapter,
            checkedItem: Int? = null,
            listener: DialogInterface.OnClickListener? = null
        ) = apply {
            this.adapter = adapter
            // A null checkedItem keeps any earlier checkedItems.
            checkedItem?.let { this.checkedItems = listOf(it) }
            this.onClickListener = listener
            // From here on, build shows a single-choice list that uses this adapter instead of
            // items.
            this.type = GenericBottomSheetType.SINGLE_CHOICE
        }

        fun build() = GenericBottomSheetDialog(
            title,
            binding,
            theme,
            bottomSheetConfig,
            type,
            items,
            adapter,
            checkedItems,
            onClickListener,
            onMultiChoiceClickListener
        )
    }

    companion object
}
