/*
 * Shows or hides every given view, depending on the receiver Boolean.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.view.View
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

fun Boolean.setViewsVisibility(vararg views: View){
    views.forEach {
        if(this) it.visible() else it.gone()
    }
}
