package navigation;

import com.valvirex.velmedex.R;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class DrawableIds {
    public static final int validFieldIcon = R.drawable.valid_field_icon;
}
