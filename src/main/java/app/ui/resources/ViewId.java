package app.ui.resources;

import com.valvirex.velmedex.R;

/** View ids that callers name here, each the aapt id of the resource of the same name. */
public final class ViewId {
    public static final int buttonListItemText = R.id.buttonListItemText;
    public static final int measurementText = R.id.measurementText;
}
