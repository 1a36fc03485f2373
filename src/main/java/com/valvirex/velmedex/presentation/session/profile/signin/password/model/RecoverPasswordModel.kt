/*
 * Pairs a title with styled Spannable description text; @Keep keeps the class when code is shrunk.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.model

import android.text.Spannable
import androidx.annotation.Keep

@Keep
data class RecoverPasswordModel(
    val title: String,
    val description: Spannable
)
