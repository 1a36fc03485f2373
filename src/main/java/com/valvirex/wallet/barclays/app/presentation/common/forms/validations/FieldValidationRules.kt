/*
 * The shared passing result that every rule of this package returns for valid text.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

val trueValidation = Validation(isValid = true)
