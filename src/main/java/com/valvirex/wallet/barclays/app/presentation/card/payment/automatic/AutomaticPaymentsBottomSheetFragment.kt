/*
 * Hosts the automatic payments flow in a bottom sheet whose first content is an
 * AutomaticPaymentsFragment for the account id from navigation arguments. That child reports back
 * through onSetNavigation with a SubscriptionStatus: OnCreate swaps in a confirmation screen built
 * from its model, and OnCancel or OnUpdate go to setNavigationResult under one fixed key.
 * SubscriptionStatus implements Parcelable by hand so each case can travel in that result.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.extensions.setNavigationResult
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.NavigationConfirmationModel
import com.valvirex.wallet.barclays.app.presentation.utils.BarclaysBottomSheet

internal class AutomaticPaymentsBottomSheetFragment : BarclaysBottomSheet() {

    private val args by navArgs<AutomaticPaymentsBottomSheetFragmentArgs>()

    @Keep
    sealed class SubscriptionStatus: Parcelable{
        // A singleton: writing one marker int and reading it back keeps the parcel position in
        // step, and createFromParcel returns the same instance, so the equality check in
        // onSetNavigation still matches after a round trip.
        object OnCancel : SubscriptionStatus(){
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
            override fun describeContents() = 0

            @JvmField
            val CREATOR: Parcelable.Creator<OnCancel> = object : Parcelable.Creator<OnCancel> {
                override fun createFromParcel(parcel: Parcel): OnCancel {
                    parcel.readInt()
                    return OnCancel
                }

                override fun newArray(size: Int): Array<OnCancel?>{
                    return arrayOfNulls(size)
                }
            }
        }
        // Parcels exactly like OnCancel; only the returned singleton differs.
        object OnUpdate: SubscriptionStatus(){
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
            override fun describeContents() = 0

            @JvmField
            val CREATOR: Parcelable.Creator<OnUpdate> = object : Parcelable.Creator<OnUpdate> {
                override fun createFromParcel(parcel: Parcel): OnUpdate {
                    parcel.readInt()
                    return OnUpdate
                }

                override fun newArray(size: Int): Array<OnUpdate?>{
                    return arrayOfNulls(size)
                }
            }
        }


        @Keep
        data class OnCreate(val navigation: NavigationConfirmationModel): SubscriptionStatus(){
            override fun writeToParcel(out: Parcel, flags: Int) {
                // writeValue accepts only types Parcel knows how to write, so
                // NavigationConfirmationModel must be one of them or writing throws.
                out.writeValue(navigation)
            }
            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<OnCreate> {
                override fun createFromParcel(parcel: Parcel): OnCreate {
                    // The cast throws if the stored value is null or of another type.
                    return OnCreate(
                        parcel.readValue(OnCreate::class.java.classLoader)
                                as NavigationConfirmationModel
                    )
                }

                override fun newArray(size: Int): Array<OnCreate?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // The sheet takes the screen height minus the top offset
    private fun setSheetHeight() {
        // getDimension returns pixels as a float; a 2000 px screen with a 168.0 px margin gives
        // 1832.0, set as 1832 px after toInt drops any fraction.
        val bottomSheetHeight =
            resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.bottom_sheet_top_margin)
        getBinding().bottomSheetContent.layoutParams.height = bottomSheetHeight.toInt()
    }

    private fun showConfirmation(data: NavigationConfirmationModel) {
        // These keys must match the argument names AutomaticPaymentsConfirmationFragment reads
        // through navArgs, or the value is not found there.
        val dataFields = bundleOf(
            "bankAccountNick" to data.bankAccountNick,
            "amount" to data.amount,
            "paymentDue" to data.paymentDue,
            "accountId" to data.accountId
        )
        val fragment = AutomaticPaymentsConfirmationFragment().apply {
            arguments = dataFields

        }
        replaceFragment(fragment)
    }

    private fun sendStatusResult(statusReturn: SubscriptionStatus){
        setNavigationResult(
            "KEY_STATUS_AUTOMATIC_PAYMENT",
            statusReturn
        )
    }

    private fun onSetNavigation(statusReturn: SubscriptionStatus){
        // Only OnCreate keeps the user inside the sheet; the other two cases leave it as a
        // navigation result.
        when(statusReturn){
            is SubscriptionStatus.OnCreate -> {
                showConfirmation(statusReturn.navigation)
            }
            SubscriptionStatus.OnCancel -> {
               sendStatusResult(statusReturn)
            }
            is SubscriptionStatus.OnUpdate -> {
                sendStatusResult(statusReturn)
            }
        }
    }

    override fun createContentFragment(): Fragment {
        // The bound reference is the child's only route back to onSetNavigation; the account id
        // reaches it as its arguments.
        val fragment = AutomaticPaymentsFragment(::onSetNavigation)
        val accountArgs = bundleOf("accountId" to args.accountId)
        fragment.arguments = accountArgs
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSheetHeight()
    }
}
