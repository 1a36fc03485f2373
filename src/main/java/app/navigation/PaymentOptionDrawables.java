package app.navigation;

/** Payment option backgrounds that callers name here, each the aapt id of the drawable it stands for. */
public final class PaymentOptionDrawables {
    public static final int selected = R.drawable.background_payment_item_selected;
    public static final int unselected = R.drawable.background_auto_payment_item_not_selected;
}
