package res;

import com.valvirex.velmedex.R;

/** Drawables of the favourite button that callers name here, each the aapt id of the drawable it stands for. */
public final class ArrangementModel {
    public static final int notFavoriteIcon = R.drawable.ic_favorite_unselected_br;
    public static final int favoriteIcon = R.drawable.ic_favorite_selected_br;
    public static final int buttonBackground = R.drawable.shape_button_outline_black;
}
