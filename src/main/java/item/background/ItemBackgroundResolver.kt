package item.background

import com.valvirex.mobile.bananarepublic.R

class ItemBackgroundResolver {
    // Picks the corner style of an item's background from its position in the list.
    fun getItemBackground(index: Int, sizeList: Int): Int {
        // A lone item is rounded on every corner, while the first of several gets rounded top
        // corners.
        return when {
            index == 0 && sizeList == 1 -> R.drawable.background_rectangle_corners_rounded_white
            index == 0 && sizeList > 1 -> R.drawable.rounded_top_corner_white_6
            index in 1 until sizeList - 1 -> R.drawable.rectangle_not_rounded_white
            else -> R.drawable.rounded_bottom_corner_white_6
        }
    }
}
