package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

  /**
   * Read on every call; throws IllegalStateException if the fragment has no arguments.
   */
  override fun invoke(): Bundle =
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
