package design;

import com.valvirex.velmedex.R;

/** Drawables the password toggle names here, each the aapt id of the drawable it shows. */
public final class ArrangementModel {
    public static final int passwordVisibleIcon = R.drawable.ic_password_visible;
    public static final int passwordHiddenIcon = R.drawable.ic_password_hidden;
}
