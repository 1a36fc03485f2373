/*
 * Builds an embedded offer placement inside a FrameLayout once populateWidget is called with a
 * successful execute id. That call injects the view model and animator through a Dagger component,
 * styles the host and inner containers, inflates one view per offer plus an optional end message
 * and a footer, then attaches the inflated container and animates it open. Lifecycle flags shared
 * with the detach and touch overrides decide when not-shown and first-interaction events are sent.
 * LiveData observers drive offer transitions, collapse and restyling, and a stored lambda removes
 * them before the next population. Registered dimension listeners receive margins during styling
 * and the height after the open animation.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.raltetia.roktsdk.internal.dagger.widget.DaggerWidgetComponent
import com.raltetia.roktsdk.internal.dagger.widget.WidgetModule
import com.raltetia.roktsdk.internal.util.measureUnspecifiedAndLayout
import com.raltetia.roktsdk.internal.util.pxToDp
import com.raltetia.roktsdk.internal.util.setBackgroundColorMap
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapRounded
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapWithBorderAndCorner
import com.raltetia.roktsdk.internal.util.setMarginDp
import com.raltetia.roktsdk.internal.util.setPaddingDp
import com.raltetia.roktsdk.internal.util.setTextViewData
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.EndMessageViewData
import com.raltetia.roktsdk.internal.viewmodel.OfferViewModel
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.views.FooterView
import com.raltetia.roktsdk.internal.views.setupOfferView
import resources.ArrangementModel
import resources.PropertyWrapper
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Nothing is injected until populateWidget succeeds, so overrides that can run earlier must check
 * roktWidgetViewModel with isInitialized before touching it.
 */
class WidgetLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false, so it is not a child yet. populateWidget adds it only
     * after removeAllViews and setup, so repeated population never leaves two copies.
     */
    private val container: View = LayoutInflater.from(context).inflate(
        PropertyWrapper.widgetLegacyLayout,
        this,
        false,
    )

    /**
     * Looked up inside container rather than this, so it resolves before container is attached.
     * The lazy value is cached and keeps pointing into the same container on every repopulation.
     */
    private val offersContainer: FrameLayout by lazy {
        container.findViewById(ArrangementModel.nextPageUrl)
    }

    private val parentLayout: LinearLayout by lazy {
        container.findViewById(ArrangementModel.soldOutStyleIds)
    }

    /**
     * Set at the very start of populateWidget, even when that call returns early. Together with
     * widgetLoadingFinished, which is set only after a layout pass, it lets onDetachedFromWindow
     * report a widget that began loading but never finished.
     */
    private var widgetLoadingStarted = false

    private var widgetLoadingFinished = false

    /**
     * Reset to false on each successful population, so each newly injected view model gets exactly
     * one first-interaction call.
     */
    private var alreadyNotifiedOfFirstUserInteraction = false

    // Detaches this widget's observers from the view model they were registered on
    private var removeViewModelObservers: (() -> Unit)? = null

    /**
     * Reassigned on every successful population, which is why removeViewModelObservers captures
     * the instance it registered on rather than reading this field.
     */
    @Inject
    internal lateinit var roktWidgetViewModel: RoktWidgetViewModel

    @Inject
    internal lateinit var widgetAnimator: WidgetAnimator

    /**
     * A set, so a callback registered twice is notified only once per event.
     */
    private val dimensionListeners = mutableSetOf<RoktWidgetLegacyDimensionCallBack>()

    // Measures the widget and reports its height to every registered listener
    private val measureAndNotifyCP = Runnable {
        // Listeners receive the height in dp through pxToDp, not the raw pixel value.
        measureUnspecifiedAndLayout(this)
        dimensionListeners.forEach {
            it.onHeightChanged(pxToDp(measuredHeight))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The isInitialized check matters because loading can start and then stop before
        // injection, for example when no Activity is found.
        if (widgetLoadingStarted && !widgetLoadingFinished && ::roktWidgetViewModel.isInitialized) {
            roktWidgetViewModel.sendWidgetNotShowedEvent()
        }
    }

    /**
     * This parent hook sees the first touch on any child before that child does. It never consumes
     * the event, because it returns the superclass result unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!alreadyNotifiedOfFirstUserInteraction &&
            ::roktWidgetViewModel.isInitialized
        ) {
            roktWidgetViewModel.onFirstUserInteraction()
            alreadyNotifiedOfFirstUserInteraction = true
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity. It returns
     * null for an application context, which makes populateWidget stop after marking loading as
     * started.
     */
    private fun getActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    private fun setupUpperContainerView() {
        val upperViewWithoutFooterViewData = roktWidgetViewModel.upperViewWithoutFooterViewData

        offersContainer.setBackgroundColorMapWithBorderAndCorner(
            upperViewWithoutFooterViewData.backgroundColor,
            upperViewWithoutFooterViewData.cornerRadius,
            upperViewWithoutFooterViewData.borderThickness,
            upperViewWithoutFooterViewData.borderColor,
            roktWidgetViewModel.errorHandler,
        )
        offersContainer.setPaddingDp(upperViewWithoutFooterViewData.padding)
    }

    /**
     * Clearing first keeps repopulation from stacking offer views. Each created view is handed to
     * the animator as a weak reference, and a null result is skipped.
     */
    private fun setupOfferViews() {
        offersContainer.removeAllViews()
        roktWidgetViewModel.getOfferViewModels().forEach { viewModel: OfferViewModel ->
            val offerView = offersContainer.setupOfferView(
                PropertyWrapper.offerLayout,
                viewModel,
                roktWidgetViewModel.errorHandler,
                roktWidgetViewModel.linkClickHandler,
                roktWidgetViewModel.configurationChangedStatus,
                true,
            )
            offerView?.let { widgetAnimator.addView(WeakReference(it)) }
        }
    }

    private fun setupEndMessage() {
        // The end message is added after the offers, so it is the last child of offersContainer.
        // If endMessageViewData is null, the view is still added, showing only the layout's own
        // content.
        if (roktWidgetViewModel.shouldShowEndMessage()) {
            val endMessageView = LayoutInflater.from(offersContainer.context).inflate(
                PropertyWrapper.endMessageLayout,
                offersContainer, false,
            )

            roktWidgetViewModel.endMessageViewData?.let { viewData ->
                setupEndMessageView(endMessageView, viewData)
            }

            offersContainer.addView(endMessageView)
            widgetAnimator.addView(WeakReference(endMessageView))
        }
    }

    private fun setupEndMessageView(endMessageView: View, endMessageViewData: EndMessageViewData) {
        endMessageView.findViewById<TextView>(ArrangementModel.productDetailAnalytics)
            .setTextViewData(endMessageViewData.title, roktWidgetViewModel.errorHandler)
        endMessageView.findViewById<TextView>(ArrangementModel.inStoreProductDetailUiMapper)
            .setTextViewData(endMessageViewData.content, roktWidgetViewModel.errorHandler)
    }

    /**
     * Called both during population and on configuration change, so the footer is rebound to the
     * current footerViewModel each time.
     */
    private fun setupFooterView() {
        container.findViewById<FooterView>(ArrangementModel.featureFlagHelper)
            .setViewModel(roktWidgetViewModel.footerViewModel)
    }

    private fun animateWidgetOpen() {
        // Posting defers the animation until after container has been added in populateWidget. If
        // the footer cannot be found, both the animation and the height report are skipped.
        parentLayout.post {
            container.findViewById<FooterView>(ArrangementModel.featureFlagHelper)?.let { footerView ->
                widgetAnimator.showFirstView(parentLayout, listOf(footerView)) {
                    if (dimensionListeners.size > 0) {
                        // A second post measures after the animation's completion, once pending
                        // layout has run. It is skipped when no listener is registered.
                        post { measureAndNotifyCP.run() }
                    }
                }
            }
        }
    }

    private fun animateWidgetClose() {
        // Once the close animation ends, padding, margin and all children are cleared, so the
        // widget stays empty until populateWidget runs again.
        widgetAnimator.animateWidgetClose(parentLayout) {
            setPaddingDp(BoundingBox())
            setMarginDp(BoundingBox())
            removeAllViews()
            roktWidgetViewModel.sendUnloadCallback()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (::roktWidgetViewModel.isInitialized) {
            roktWidgetViewModel.onConfigurationChanged()
        }
    }

    private fun setModuleBackgroundAndMargin() {
        // A non-null embeddedBorderRadius selects the rounded background; otherwise a plain
        // background is used.
        roktWidgetViewModel.embeddedBorderRadius?.let {
            setBackgroundColorMapRounded(
                roktWidgetViewModel.placementBackgroundColor,
                it.toInt(),
                roktWidgetViewModel.errorHandler,
            )
        } ?: setBackgroundColorMap(
            roktWidgetViewModel.placementBackgroundColor,
            roktWidgetViewModel.errorHandler,
        )

        // A null placementPadding keeps whatever padding was set before.
        roktWidgetViewModel.placementPadding?.let { setPaddingDp(it) }
        // Margins are not applied to this view. They are forwarded to listeners in start, top,
        // end, bottom order, so only callbacks registered beforehand receive them.
        roktWidgetViewModel.embeddedMargin?.let {
            dimensionListeners.forEach { callback ->
                callback.onMarginChanged(it.start, it.top, it.end, it.bottom)
            }
        }
    }

    internal fun populateWidget(executeId: String, stateBagId: String) {
        widgetLoadingStarted = true
        val activity = getActivity(context) ?: return

        // If no app component exists or the execute id was not successful, nothing is built, yet
        // widgetLoadingStarted stays true.
        RoktLegacy.appComponent?.let { appComponent ->
            if (RoktLegacy.isExecuteSuccess(executeId)) {
                // Observers from the previous view model must be removed before inject replaces
                // the field; otherwise the old view model would keep driving this view.
                removeViewModelObservers?.invoke()
                removeViewModelObservers = null
                DaggerWidgetComponent.builder()
                    .appComponent(appComponent)
                    .widgetModule(
                        WidgetModule(
                            activity = activity,
                            executeId = executeId,
                        ),
                    ).build().inject(this)

                // When the widget is not attached at this point, the not-shown event is sent right
                // away.
                if (!ViewCompat.isAttachedToWindow(this)) {
                    roktWidgetViewModel.sendWidgetNotShowedEvent()
                }
                // The ids are assigned before onPlacementReady so the view model has them when it
                // is told the placement is ready.
                roktWidgetViewModel.executeId = executeId
                roktWidgetViewModel.stateBagId = stateBagId
                roktWidgetViewModel.onPlacementReady()

                removeAllViews()

                setModuleBackgroundAndMargin()

                alreadyNotifiedOfFirstUserInteraction = false

                setupUpperContainerView()

                setupOfferViews()

                setupEndMessage()

                setupFooterView()

                animateWidgetOpen()

                addView(container)

                // Report the widget as loaded once it has been laid out
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    widgetLoadingFinished = true
                    roktWidgetViewModel.onWidgetLoaded()
                } else {
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            widgetLoadingFinished = true
                            roktWidgetViewModel.onWidgetLoaded()
                        }
                    })
                }

                // observeForever is used because no LifecycleOwner is available here, so removal
                // depends on removeViewModelObservers. closedByNegativeResponse decides whether to
                // jump to the last view or advance to the next one.
                val offerChangedObserver = Observer<Any?> {
                    if (roktWidgetViewModel.closedByNegativeResponse) {
                        widgetAnimator.showLastView(parentLayout)
                    } else {
                        widgetAnimator.showNextView(parentLayout)
                    }
                }
                roktWidgetViewModel.offerChangedStatus.observeForever(offerChangedObserver)

                val collapseEmbeddedObserver = Observer<Any?> {
                    animateWidgetClose()
                }
                roktWidgetViewModel.collapseEmbeddedStatus.observeForever(collapseEmbeddedObserver)

                // Reapplies background, padding and margins, and rebinds the end message text and
                // footer. The end message is looked up across the whole widget and is skipped if
                // it is absent.
                val configurationChangedObserver = Observer<Any?> {
                    setModuleBackgroundAndMargin()
                    this@WidgetLegacy.findViewById<View>(ArrangementModel.productDetailUiMapper)?.let { endMessageView ->
                        roktWidgetViewModel.endMessageViewData?.let { endMessageViewData ->
                            setupEndMessageView(endMessageView, endMessageViewData)
                        }
                    }
                    setupFooterView()
                }
                roktWidgetViewModel.configurationChangedStatus.observeForever(configurationChangedObserver)

                // Capturing the current instance makes the lambda remove from the view model it
                // registered on, even after a later injection changes roktWidgetViewModel.
                val observedViewModel = roktWidgetViewModel
                removeViewModelObservers = {
                    observedViewModel.offerChangedStatus.removeObserver(offerChangedObserver)
                    observedViewModel.collapseEmbeddedStatus.removeObserver(collapseEmbeddedObserver)
                    observedViewModel.configurationChangedStatus.removeObserver(configurationChangedObserver)
                }
            }
        }
    }

    /**
     * Register before calling populateWidget to receive the margin callback sent during styling.
     */
    fun registerDimensionListener(dimensionCallBack: RoktWidgetLegacyDimensionCallBack) {
        dimensionListeners.add(dimensionCallBack)
    }

    fun unregisterDimensionListener(dimensionCallBack: RoktWidgetLegacyDimensionCallBack) {
        dimensionListeners.remove(dimensionCallBack)
    }
}
