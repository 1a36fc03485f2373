/*
 * Lists thirty-two view ids as int constants under the same names as the resources, so code can
 * find views in inflated layouts with findViewById.
 */
package resources;

/** View ids that callers name here, each the aapt id of the resource of the same name. */
public final class ViewId {
    /**
     * findViewById returns the first matching view below the view it is called on. A layout that
     * repeats one of these ids must therefore be searched from its own root.
     */
    public static final int action_button = R.id.action_button;
    public static final int action_image_view = R.id.action_image_view;
    public static final int action_message_icon = R.id.action_message_icon;
    public static final int action_message_text = R.id.action_message_text;
    public static final int action_message_title = R.id.action_message_title;
    public static final int action_text_view = R.id.action_text_view;
    public static final int bottom_divider_view = R.id.bottom_divider_view;
    public static final int button_text_view = R.id.button_text_view;
    public static final int checked_text_view = R.id.checked_text_view;
    public static final int divider_view = R.id.divider_view;
    public static final int drop_down_input_layout = R.id.drop_down_input_layout;
    /**
     * drop_down_text and drop_down_text_view are separate ids. A lookup with the wrong one returns
     * null rather than the other view.
     */
    public static final int drop_down_text = R.id.drop_down_text;
    public static final int drop_down_text_view = R.id.drop_down_text_view;
    public static final int guideline = R.id.guideline;
    public static final int image_view = R.id.image_view;
    public static final int loader_animation = R.id.loader_animation;
    public static final int message_icon = R.id.message_icon;
    public static final int message_text = R.id.message_text;
    public static final int password_toggle = R.id.password_toggle;
    public static final int product_divider_view = R.id.product_divider_view;
    public static final int product_image_view = R.id.product_image_view;
    public static final int product_subtitle_view = R.id.product_subtitle_view;
    public static final int product_title_view = R.id.product_title_view;
    public static final int promo_image_view = R.id.promo_image_view;
    public static final int review_edit_text = R.id.review_edit_text;
    public static final int review_input_layout = R.id.review_input_layout;
    public static final int review_text_view = R.id.review_text_view;
    public static final int secondary_text_view = R.id.secondary_text_view;
    public static final int separator_view = R.id.separator_view;
    /**
     * Generic names such as title_view and text_view can appear in many layouts. The constant is
     * the same id in each, and the view it finds depends on the root searched.
     */
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int text_view = R.id.text_view;
    public static final int title_view = R.id.title_view;
}
