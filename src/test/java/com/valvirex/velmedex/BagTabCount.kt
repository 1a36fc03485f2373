package com.valvirex.velmedex

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The bag tab's count as the home screen shows it: its badge's (brand switcher in the centre), or the text over the tab's icon. */
internal fun bagTabCount(tabs: BottomNavigationView): Int? = tabs.getBadge(R.id.my_bag_dest)?.takeIf { it.isVisible }?.number
    ?: tabs.findViewById<ViewGroup>(R.id.my_bag_dest).allViews.filterIsInstance<TextView>().firstNotNullOfOrNull { if (it.isShown) it.text.toString().toIntOrNull() else null }
