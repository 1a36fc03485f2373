/*
 * Keeps one preview lambda that renders GateNotify for a single Brand value, with the second model
 * argument set to true.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.framework.utils.Brand

internal object ComposableSingletonsGateNotifyKt {
  @JvmField
  val lambda_56639362: @Composable () -> Unit =
      {
          GateNotify(model = GateNotificationModel(Brand.BananaRepublic, true))
      }
}
