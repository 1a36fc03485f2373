/*
 * Holds one shared composable lambda that draws the Material 3 bottom-sheet drag handle in
 * grayGapCC.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsStoreScreenKt {
  /**
   * Exposed as a plain static field with no getter, so every caller reads the same lambda
   * instance.
   */
  @JvmField
  val dragHandle: @Composable () -> Unit =
    {
      BottomSheetDefaults.DragHandle(color = grayGapCC)
    }

}
