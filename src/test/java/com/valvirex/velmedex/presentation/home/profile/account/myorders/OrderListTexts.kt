package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import org.robolectric.Shadows.shadowOf

/**
 * The texts of every row of an order screen's list (R.id.recycler under [view]), read row by row as the list is
 * scrolled through, as its rows don't all fit the screen; the list is left at its top.
 */
internal fun listTexts(view: View): List<String> {
    val list = rowsOf(view, R.id.recycler) as RecyclerView
    val rows = sortedMapOf<Int, List<String>>()
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
        (0 until list.childCount).map { list.getChildAt(it) }.forEach { rows[list.getChildAdapterPosition(it)] = rowTexts(it) }
    }
    list.scrollToPosition(0)
    shadowOf(Looper.getMainLooper()).idle()
    return rows.values.flatten()
}

private fun rowsOf(view: View, id: Int): View? = when {
    view.id == id -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowsOf(view.getChildAt(it), id) }
    else -> null
}

private fun rowTexts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    is ViewGroup -> (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it)) }
    else -> emptyList()
}
