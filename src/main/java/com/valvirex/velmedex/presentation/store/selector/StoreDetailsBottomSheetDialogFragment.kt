/*
 * Shows one store's details in a rounded bottom sheet: name, distance, pickup types, hours,
 * address, phone and an optional stock alert, above a map with the store and, when given, the
 * user's position. The store item and optional current location come from navigation arguments and
 * go to StoreDetailsViewModel, whose LiveData drives both the text binding and the marker drawing.
 * The map arrives asynchronously, so isMapReady gates drawing and onMapReady replays the latest
 * value. The directions and call buttons go through intent controllers that receive the fragment's
 * context in onViewCreated, before their click listeners are set.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.databinding.BottomSheetDialogFragmentStoreDetailsBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.stock.LowStockInfoBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.mobile.bananarepublic.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.common.utils.intents.DirectionsIntentControllerImpl
import com.valvirex.common.utils.intents.PhoneIntentControllerImpl

class StoreDetailsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in initViewModel; being lateinit, any read before onViewCreated reaches that call
     * throws.
     */
    private lateinit var viewModel: StoreDetailsViewModel
    private val phoneDialer = PhoneIntentControllerImpl()
    private val navigator = DirectionsIntentControllerImpl()
    /**
     * Assigned only in onMapReady; uses sit behind isMapReady or behind a non-empty markers list,
     * which only fills once the map is ready.
     */
    private lateinit var storesMap: GoogleMap
    /**
     * Tracks what showStoreMarkers added so clearMarkers can remove it before a redraw; it holds
     * at most two markers, the store and the current location.
     */
    private var markers = mutableListOf<Marker>()
    /**
     * Set to true once, in onMapReady, and never reset.
     */
    private var isMapReady = false
    private var binding by autoCleared<BottomSheetDialogFragmentStoreDetailsBinding>()
    /**
     * Despite its name this holds navigation arguments: storeListItem (store coordinates, phone)
     * and currentLocation, which may be null.
     */
    private val sharedViewModel by navArgs<StoreDetailsBottomSheetDialogFragmentArgs>()

    fun injectPhoneDialer(context: Context) {
        phoneDialer.attachContextToPhoneController(context)
    }

    fun injectNavigator(context: Context) {
        navigator.attachContextToDirectionsController(context)
    }

    override fun getTheme() = R.style.BottomSheetDialog_Rounded_TopCorners

    fun navigateToStore(latitude: Double, longitude: Double) {
        navigator.launchDirectionsIntent(latitude, longitude)
    }

    fun callStore(phone: String) {
        phoneDialer.launchPhoneIntent(phone)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        with(BottomSheetDialogFragmentStoreDetailsBinding.inflate(inflater, container, false)) {
            binding = this
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        injectPhoneDialer(context)
        injectNavigator(context)
        (view.parent as View).let { parent ->
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
            // The parent is the sheet container. Expanding it and setting peekHeight to the full
            // screen height in pixels opens it fully. For example, on a 2400-pixel-tall screen the
            // peek is 2400 pixels, so it does not stop at a partial height.
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

        setupViews()
        // The view model must exist before observers attach. The store is shown whether or not the
        // map comes up (it needs Google Play services); its markers are drawn once the map is ready.
        initViewModel()
        initObservers()
        // Hands the argument store to the view model; the observer attached just above receives
        // the resulting UI model.
        viewModel.initWithStore(sharedViewModel.storeListItem)
        // Called last so that onMapReady finds the view model already created and can read its
        // current value.
        initMap()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setTitle(getString(R.string.text_store_details))
            // Only this one brand value gets the custom title appearance; the others keep the
            // toolbar default.
            if (BrandConfig.getInstance().brand == Brand.Athleta) applyTitleAppearance()
            setCloseClickListener {
                dismiss()
            }
        }
        binding.storeDirectionsButton.setDebouncedClickListener {
            // Coordinates are read straight from the navigation argument, not from the mapped UI
            // model.
            navigateToStore(
                latitude = sharedViewModel.storeListItem.store.latitude,
                longitude = sharedViewModel.storeListItem.store.longitude
            )
        }
        binding.storeCallButton.setDebouncedClickListener {
            callStore(sharedViewModel.storeListItem.store.phoneNumber)
        }
    }

    private fun initObservers() {
        val observer =
            Observer<StoreDetailsUiModel> {
                // Markers are drawn before the text is bound; showStoreMarkers does nothing while
                // the map is still loading.
                showStoreMarkers(it)
                bindStoreDetails(it)
            }
        // Bound to viewLifecycleOwner so emissions stop reaching the observer once the view, and
        // with it the binding, is destroyed.
        viewModel.getDataReady().observe(viewLifecycleOwner, observer)
    }

    private fun initViewModel() {
        // A custom factory is needed because the view model takes a StoreUiMapper. The cast is
        // unchecked because modelClass is ignored and this type is always built.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return StoreDetailsViewModel(
                    StoreUiMapper(requireContext())
                ) as T
            }
        }
        // Scoped to this fragment, so the same instance is returned for as long as the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory)[StoreDetailsViewModel::class.java]
    }

    private fun initMap() {
        // The map fragment must be declared in this layout under this id; otherwise the cast
        // throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.store_details_map) as SupportMapFragment
        mapFragment.getMapAsync { onMapReady(it) }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        // Set before the replay below so showStoreMarkers passes its readiness check.
        isMapReady = true
        storesMap = googleMap.apply {
            uiSettings.apply {
                isZoomControlsEnabled = true
                isZoomGesturesEnabled = true
                isMyLocationButtonEnabled = false
                // Panning is off, so the map stays on the store; zooming remains possible.
                isScrollGesturesEnabled = false
            }
        }

        // Replays the last emitted model; if there is none yet, the observer draws the markers
        // when it arrives.
        viewModel.getDataReady().value?.let { showStoreMarkers(it) }
    }

    private fun bindStoreDetails(store: StoreDetailsUiModel) {
        with(binding) {
            storeNameText.text = store.storeName
            storeDistanceText.text = store.distanceString
            storePickUpOptionText.text = store.pickupTypesString
            // Conditional display time
            if (store.storeOpenText.isNotEmpty()) {
                storeOpenText.text = store.storeOpenText
                storeOpenText.showView()
            } else storeCloseText.showView()
            if (store.hoursString.isEmpty()) {
                storeHoursText.hideView()
            }
            storeDaysText.text = store.daysString
            storeHours.text = store.hoursString
            storeAddressText.text = store.address
            storePhoneNumberText.text = store.phoneNumber
            storeItemStockAlertText.apply {
                // A null stockIndicator hides the alert row entirely.
                store.stockIndicator?.let { indicator ->
                    showView()
                    // Icon on the start side only; zeros leave the other three sides without
                    // drawables.
                    setCompoundDrawablesWithIntrinsicBounds(
                        indicator.alertIcon, 0, 0, 0
                    )
                    text = indicator.message
                    // The info button is wired only for low stock and opens the explanation sheet
                    // through the child fragment manager.
                    if (indicator.itemStatus == ItemStatus.LOW_STOCK) {
                        binding.imageInfo.showView()
                        binding.imageInfo.setDebouncedClickListener {
                            LowStockInfoBottomSheetDialogFragment.show(
                                getString(R.string.text_low_stock_items_subtitle),
                                childFragmentManager
                            )
                        }
                    }
                } ?: run { hideView() }
            }
        }
    }

    private fun showStoreMarkers(store: StoreDetailsUiModel) {
        // Emissions before the map is ready draw no markers; onMapReady draws them for the store.
        if (isMapReady) {
            // Clearing first keeps repeated emissions from stacking duplicate markers.
            clearMarkers() // Clear existing markers

            // Add store marker
            val storeMarkerOptions = MarkerOptions()
                .position(LatLng(store.latitude, store.longitude))
                .icon(createMarkerIcon(useStoreMarker = true))
                .title(store.storeName)
            val storeMarker = storesMap.addMarker(storeMarkerOptions)?.apply {
                // Tags tell the markers apart: the store id as a string versus a fixed label for
                // the user position.
                tag = store.id.toString()
                markers.add(this)
            }

            // Add current location marker
            sharedViewModel.currentLocation?.let { currentLocation ->
                val currentLocationMarkerOptions = MarkerOptions()
                    .position(LatLng(currentLocation.latitude, currentLocation.longitude))
                    .icon(createMarkerIcon(useStoreMarker = false))
                storesMap.addMarker(currentLocationMarkerOptions)?.apply {
                    tag = "Current Location"
                    markers.add(this)
                }
            }

            // Center the map on the store marker
            if (storeMarker != null) {
                // Runs only when addMarker returned a marker; centres on the store at zoom level
                // 14.
                storesMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(storeMarker.position, 14f)
                )
            }
        }
    }

    private fun createMarkerIcon(useStoreMarker: Boolean): BitmapDescriptor? {
        val resId = if (useStoreMarker) getStoreMarkerResId() else getCurrentLocationMarkerResId()
        // A missing drawable makes this return null instead of a bitmap.
        return ContextCompat.getDrawable(requireContext(), resId)?.let { drawable ->
            val size = if (!useStoreMarker) {
                // Shape marker is drawn at a fixed size
                resources.getDimensionPixelSize(R.dimen.size_store_locator_map_marker)
            } else null // Store marker keeps its intrinsic size
            // Store markers keep intrinsic size, e.g. 48×60 gives a 48×60 bitmap; the location
            // marker uses the dimension for both sides, so it is square.
            val width = size ?: drawable.intrinsicWidth
            val height = size ?: drawable.intrinsicHeight

            drawable.setBounds(0, 0, width, height)
            // The drawable is rendered into an ARGB bitmap because map markers take a
            // BitmapDescriptor, not a Drawable.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private fun getStoreMarkerResId(): Int {
        // As an expression, the when must cover every Brand value, so a new brand does not compile
        // until it has a marker here.
        return when (BrandConfig.getInstance().brand) {
            Brand.GAP -> R.drawable.ic_gap_store_marker
            Brand.OldNavy -> R.drawable.ic_old_navy_store_marker
            Brand.BananaRepublic -> R.drawable.ic_br_store_marker
            Brand.Athleta -> R.drawable.ic_athleta_store_marker
        }
    }

    private fun getCurrentLocationMarkerResId(): Int {
        // The same shape resource is used for every brand.
        return R.drawable.shape_circle_marker_gap
    }

    private fun clearMarkers() {
        if (markers.isNotEmpty()) {
            markers.forEach { it.remove() }
            markers.clear()
            // After removing the tracked markers this also clears everything else drawn on the
            // map.
            storesMap.clear()
        }
    }
}
