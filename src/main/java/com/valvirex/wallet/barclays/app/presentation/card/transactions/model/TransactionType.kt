/*
 * Two singleton transaction kinds, TRANSACTION and AUTHORIZED, made Parcelable so
 * TransactionItemUiModel can write its type into a Parcel.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class TransactionType : Parcelable {

    @Parcelize
    object TRANSACTION : TransactionType()

    @Parcelize
    object AUTHORIZED : TransactionType()

 }
