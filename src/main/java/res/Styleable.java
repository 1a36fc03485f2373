/*
 * Exposes declare-styleable attribute arrays and the indexes into them, so custom views can read
 * their XML attributes. A view passes one of the int[] arrays to obtainStyledAttributes, then
 * reads the returned TypedArray with the index constants that follow that array. An index is only
 * meaningful with the array it belongs to.
 */
package res;

import com.valvirex.velmedex.R;

/** Styleable arrays and attribute indexes that callers name here, each the aapt value of the same declare-styleable. */
public final class Styleable {
    public static final int[] ItemCardComponent = R.styleable.ItemCardComponent;
    /**
     * The short names here point at prefixed attributes. ItemCardComponent_title reads the
     * attribute itemCardTitle, and the same holds for the other ItemCardComponent and RippleBadge
     * indexes.
     */
    public static final int ItemCardComponent_title = R.styleable.ItemCardComponent_itemCardTitle;
    public static final int ItemCardComponent_subtitle = R.styleable.ItemCardComponent_itemCardSubtitle;
    public static final int ItemCardComponent_secondSubtitle = R.styleable.ItemCardComponent_itemCardSecondSubtitle;
    public static final int ItemCardComponent_colorRes = R.styleable.ItemCardComponent_itemCardColorRes;
    public static final int ItemCardComponent_cornerRadius = R.styleable.ItemCardComponent_itemCardCornerRadius;
    public static final int ItemCardComponent_startIcon = R.styleable.ItemCardComponent_itemCardStartIcon;
    public static final int ItemCardComponent_endIcon = R.styleable.ItemCardComponent_itemCardEndIcon;
    public static final int[] customHorizontalRadioSlider = R.styleable.customHorizontalRadioSlider;
    public static final int customHorizontalRadioSliderPosition = R.styleable.customHorizontalRadioSlider_customHorizontalRadioSliderPosition;
    public static final int[] DropDownMessageView = R.styleable.DropDownMessageView;
    public static final int DropDownMessageView_backgroundColor = R.styleable.DropDownMessageView_backgroundColor;
    /**
     * DropDownMessageView_fontSize reads the attribute named textSize, so a layout sets it under
     * that name, not fontSize.
     */
    public static final int DropDownMessageView_fontSize = R.styleable.DropDownMessageView_textSize;
    public static final int[] RippleBadge = R.styleable.RippleBadge;
    public static final int RippleBadge_color = R.styleable.RippleBadge_rippleBadgeColor;
    public static final int RippleBadge_duration = R.styleable.RippleBadge_rippleBadgeDuration;
    public static final int RippleBadge_startScale = R.styleable.RippleBadge_rippleBadgeStartScale;
    public static final int RippleBadge_endScale = R.styleable.RippleBadge_rippleBadgeEndScale;
    /**
     * Height and width are read through separate indexes into this same array.
     */
    public static final int[] BarcodeScanRectangle = R.styleable.BarcodeScanRectangle;
    public static final int BarcodeScanRectangle_height = R.styleable.BarcodeScanRectangle_barcodeScanRectangleHeight;
    public static final int BarcodeScanRectangle_width = R.styleable.BarcodeScanRectangle_barcodeScanRectangleWidth;
}
