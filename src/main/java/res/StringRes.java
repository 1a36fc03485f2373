package res;

import com.valvirex.velmedex.R;

/** Strings that callers name here, each the aapt id of the resource of the same name. */
public final class StringRes {
    public static final int addToFavoriteText = R.string.addToFavoriteText;
    public static final int addedToFavoriteText = R.string.addedToFavoriteText;
}
