/*
 * Sets or unsets custom attributes on the current Braze user. Only a weak reference to the
 * application context is kept, so if that context has been collected, both calls return without
 * doing anything. The changes are applied inside the getCurrentUser callback, so they may land
 * after the method returns.
 */
package com.valvirex.velmedex.presentation.braze

import android.content.Context
import com.braze.Braze
import java.lang.ref.WeakReference

class BrazeCustomerUserAttributes(context: Context) {
  private var contextRef: WeakReference<Context>? = WeakReference(context.applicationContext)

  fun setCustomUserAttributes(attributes: Map<String, String>) {
    val context = contextRef?.get() ?: return
    Braze.getInstance(context).getCurrentUser { brazeUser ->
      for (entry in attributes.entries) {
        brazeUser.setCustomUserAttribute(entry.key, entry.value)
      }
    }
  }

  fun removeCustomUserAttributes(attributeKeys: List<String>) {
    val context = contextRef?.get() ?: return
    Braze.getInstance(context).getCurrentUser { brazeUser ->
      for (attributeKey in attributeKeys) {
       brazeUser.unsetCustomUserAttribute(attributeKey)
      }
    }
  }
}
