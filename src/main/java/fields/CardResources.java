package fields;

import com.valvirex.velmedex.R;

/** Drawables that callers name here, each the aapt id of the resource of the same name. */
public final class CardResources {
    public static final int ERROR_FLAG = R.drawable.ERROR_FLAG;
}
