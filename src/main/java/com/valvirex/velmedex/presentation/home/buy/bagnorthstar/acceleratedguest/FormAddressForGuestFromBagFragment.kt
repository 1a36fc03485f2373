/*
 * The address form of the bag's add-address sheet for a guest: the address form on the bag's
 * layout of its views. The address it settles on goes to the sheet.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valvirex.velmedex.databinding.FragmentFormAddressBinding
import com.valvirex.velmedex.databinding.FragmentFormAddressFromBagBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment

class FormAddressForGuestFromBagFragment : FormAddressFragment() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFormAddressBinding =
        FragmentFormAddressBinding.bind(FragmentFormAddressFromBagBinding.inflate(inflater, container, false).root)
}
