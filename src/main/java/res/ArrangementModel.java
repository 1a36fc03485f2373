package res;

import com.valvirex.velmedex.R;

/** Drawables the favourite button names here, each the aapt id of the drawable it shows. */
public final class ArrangementModel {
    public static final int notFavoriteIcon = R.drawable.ic_favorite_unselected_br;
    public static final int favoriteIcon = R.drawable.ic_favorite_selected_br;
    public static final int buttonBackground = R.drawable.bg_favorite_br_button;
}
