/*
 * Gathers int ids in one final class so other code can refer to them by field name. The fields
 * above the existing comment hold literal values, and those below it copy values from R.id, almost
 * all under the same name. Of all these fields, code in this document reads only
 * actionCreditCardDetailsFragmentToWebView, which CreditCardDetailsToWebViewAction.getActionId
 * returns. Every field is static final, so nothing here changes after loading and there is no call
 * order to respect.
 */
package app.navigation;

/** Resource ids of views and navigation actions. */
public final class ViewIds {
    /**
     * Each field in this run is a static final int with a literal initializer, which makes it a
     * constant variable: javac copies the value into every class that reads it, so changing a
     * number here has no effect on a reader until that reader is recompiled as well.
     */
    public static final int resIdA = 2131362547;
    public static final int resIdB = 2131362552;
    public static final int resIdC = 2131362572;
    public static final int resIdD = 2131362581;
    public static final int resIdE = 2131362584;
    public static final int resIdF = 2131362597;
    public static final int resIdG = 2131362608;
    public static final int resIdH = 2131362622;
    public static final int resIdI = 2131362654;
    public static final int resIdJ = 2131362701;
    public static final int resIdK = 2131362734;
    /**
     * resIdL, resIdM and resIdN hold three consecutive values, while most neighbours are further
     * apart (resIdK to resIdL is a gap of 144); no id here can be computed from another by adding
     * an offset.
     */
    public static final int resIdL = 2131362878;
    public static final int resIdM = 2131362879;
    public static final int resIdN = 2131362880;
    public static final int resIdO = 2131362929;
    public static final int resIdP = 2131362985;
    public static final int resIdQ = 2131362989;
    public static final int resIdR = 2131363012;
    public static final int resIdS = 2131363043;
    public static final int resIdT = 2131363057;
    public static final int resIdU = 2131363076;
    public static final int resIdV = 2131363083;
    public static final int resIdW = 2131363114;
    public static final int resIdX = 2131363127;
    public static final int resIdY = 2131363132;
    public static final int resIdZ = 2131363184;
    /**
     * Values rise strictly within each lettered run. Ordered by value, the runs go lowercase,
     * uppercase, lowercase 0, uppercase 0, lowercase 1, uppercase 1, lowercase 2, uppercase 2,
     * with no overlap; resIdLowerZ (2131362546) sits one below resIdA (2131362547). So no two
     * literals in this class are equal, and a new one must stay distinct too, since two equal
     * constants used as case labels in one switch do not compile.
     */
    public static final int resIdLowerA = 2131361954;
    public static final int resIdLowerB = 2131361957;
    public static final int resIdLowerC = 2131361958;
    /**
     * Stands where a resIdLowerD would be, between resIdLowerC (2131361958) and resIdLowerE
     * (2131361961), keeping the run ascending. Because
     * CreditCardDetailsToWebViewAction.getActionId returns it, NavController looks that action up
     * by this number and the action's equals, hashCode and toString all depend on it; the
     * navigation graph's action must carry the same id for those directions to resolve.
     */
    public static final int actionCreditCardDetailsFragmentToWebView = 2131361960;
    public static final int resIdLowerE = 2131361961;
    public static final int resIdLowerF = 2131361963;
    public static final int resIdLowerG = 2131361966;
    public static final int resIdLowerH = 2131361968;
    public static final int resIdLowerI = 2131361971;
    public static final int resIdLowerJ = 2131362038;
    public static final int resIdLowerK = 2131362046;
    public static final int resIdLowerL = 2131362184;
    public static final int resIdLowerM = 2131362298;
    public static final int resIdLowerN = 2131362354;
    public static final int resIdLowerO = 2131362428;
    public static final int resIdLowerP = 2131362482;
    public static final int resIdLowerQ = 2131362483;
    public static final int resIdLowerR = 2131362489;
    public static final int resIdLowerS = 2131362490;
    public static final int resIdLowerT = 2131362494;
    public static final int resIdLowerU = 2131362495;
    public static final int resIdLowerV = 2131362503;
    public static final int resIdLowerW = 2131362509;
    public static final int resIdLowerX = 2131362542;
    public static final int resIdLowerY = 2131362545;
    public static final int resIdLowerZ = 2131362546;
    /**
     * The suffix 0, 1 and 2 runs repeat the letter naming with higher values; this one spans
     * 2131364054 to 2131364848 and starts ten above resIdLowerZ0.
     */
    public static final int resIdA0 = 2131364054;
    public static final int resIdB0 = 2131364128;
    public static final int resIdC0 = 2131364140;
    public static final int resIdD0 = 2131364142;
    public static final int resIdE0 = 2131364273;
    public static final int resIdF0 = 2131364316;
    public static final int resIdG0 = 2131364348;
    public static final int resIdH0 = 2131364350;
    public static final int resIdI0 = 2131364351;
    public static final int resIdJ0 = 2131364356;
    public static final int resIdK0 = 2131364363;
    public static final int resIdL0 = 2131364423;
    public static final int resIdM0 = 2131364424;
    public static final int resIdN0 = 2131364476;
    public static final int resIdO0 = 2131364477;
    public static final int resIdP0 = 2131364549;
    public static final int resIdQ0 = 2131364550;
    public static final int resIdR0 = 2131364582;
    public static final int resIdS0 = 2131364622;
    public static final int resIdT0 = 2131364642;
    public static final int resIdU0 = 2131364654;
    public static final int resIdV0 = 2131364707;
    public static final int resIdW0 = 2131364741;
    public static final int resIdX0 = 2131364781;
    public static final int resIdY0 = 2131364838;
    public static final int resIdZ0 = 2131364848;
    /**
     * The lowercase 0 run begins at 2131363234, fifty above resIdZ (2131363184), and ends at
     * resIdLowerZ0 (2131364044).
     */
    public static final int resIdLowerA0 = 2131363234;
    public static final int resIdLowerB0 = 2131363268;
    public static final int resIdLowerC0 = 2131363363;
    public static final int resIdLowerD0 = 2131363468;
    public static final int resIdLowerE0 = 2131363516;
    public static final int resIdLowerF0 = 2131363555;
    public static final int resIdLowerG0 = 2131363610;
    public static final int resIdLowerH0 = 2131363612;
    public static final int resIdLowerI0 = 2131363613;
    public static final int resIdLowerJ0 = 2131363639;
    public static final int resIdLowerK0 = 2131363657;
    public static final int resIdLowerL0 = 2131363665;
    public static final int resIdLowerM0 = 2131363692;
    public static final int resIdLowerN0 = 2131363754;
    public static final int resIdLowerO0 = 2131363756;
    public static final int resIdLowerP0 = 2131363757;
    public static final int resIdLowerQ0 = 2131363758;
    public static final int resIdLowerR0 = 2131363776;
    public static final int resIdLowerS0 = 2131363777;
    public static final int resIdLowerT0 = 2131363799;
    public static final int resIdLowerU0 = 2131363834;
    public static final int resIdLowerV0 = 2131363929;
    public static final int resIdLowerW0 = 2131363931;
    public static final int resIdLowerX0 = 2131363972;
    public static final int resIdLowerY0 = 2131363976;
    public static final int resIdLowerZ0 = 2131364044;
    /**
     * Uppercase 1 runs from 2131365317, three above resIdLowerZ1, to 2131365583.
     */
    public static final int resIdA1 = 2131365317;
    public static final int resIdB1 = 2131365348;
    public static final int resIdC1 = 2131365352;
    public static final int resIdD1 = 2131365360;
    public static final int resIdE1 = 2131365361;
    public static final int resIdF1 = 2131365366;
    public static final int resIdG1 = 2131365386;
    public static final int resIdH1 = 2131365399;
    public static final int resIdI1 = 2131365420;
    public static final int resIdJ1 = 2131365421;
    public static final int resIdK1 = 2131365423;
    public static final int resIdL1 = 2131365427;
    public static final int resIdM1 = 2131365428;
    public static final int resIdN1 = 2131365429;
    public static final int resIdO1 = 2131365440;
    public static final int resIdP1 = 2131365441;
    public static final int resIdQ1 = 2131365457;
    public static final int resIdR1 = 2131365459;
    public static final int resIdS1 = 2131365537;
    public static final int resIdT1 = 2131365538;
    public static final int resIdU1 = 2131365540;
    public static final int resIdV1 = 2131365550;
    public static final int resIdW1 = 2131365551;
    public static final int resIdX1 = 2131365556;
    public static final int resIdY1 = 2131365558;
    public static final int resIdZ1 = 2131365583;
    /**
     * Lowercase 1 starts at 2131364915, sixty-seven above resIdZ0 (2131364848), and ends at
     * 2131365314.
     */
    public static final int resIdLowerA1 = 2131364915;
    public static final int resIdLowerB1 = 2131364960;
    public static final int resIdLowerC1 = 2131364984;
    public static final int resIdLowerD1 = 2131364996;
    public static final int resIdLowerE1 = 2131365076;
    public static final int resIdLowerF1 = 2131365150;
    public static final int resIdLowerG1 = 2131365153;
    public static final int resIdLowerH1 = 2131365155;
    public static final int resIdLowerI1 = 2131365158;
    public static final int resIdLowerJ1 = 2131365159;
    public static final int resIdLowerK1 = 2131365176;
    public static final int resIdLowerL1 = 2131365187;
    public static final int resIdLowerM1 = 2131365189;
    public static final int resIdLowerN1 = 2131365207;
    public static final int resIdLowerO1 = 2131365208;
    public static final int resIdLowerP1 = 2131365209;
    public static final int resIdLowerQ1 = 2131365214;
    public static final int resIdLowerR1 = 2131365221;
    public static final int resIdLowerS1 = 2131365229;
    public static final int resIdLowerT1 = 2131365238;
    public static final int resIdLowerU1 = 2131365239;
    public static final int resIdLowerV1 = 2131365258;
    public static final int resIdLowerW1 = 2131365262;
    public static final int resIdLowerX1 = 2131365275;
    public static final int resIdLowerY1 = 2131365309;
    public static final int resIdLowerZ1 = 2131365314;
    /**
     * Uppercase 2 stops at resIdU2, so no resIdV2 to resIdZ2 exist; resIdU2 (2131366277) is the
     * largest literal in the class, and resIdA2 sits one above resIdLowerZ2.
     */
    public static final int resIdA2 = 2131366169;
    public static final int resIdB2 = 2131366170;
    public static final int resIdC2 = 2131366196;
    public static final int resIdD2 = 2131366208;
    public static final int resIdE2 = 2131366209;
    public static final int resIdF2 = 2131366210;
    public static final int resIdG2 = 2131366211;
    public static final int resIdH2 = 2131366226;
    /**
     * resIdI2 through resIdS2 take the eleven consecutive values 2131366232 to 2131366242, then
     * resIdT2 jumps to 2131366272; neighbouring names say nothing reliable about neighbouring
     * values.
     */
    public static final int resIdI2 = 2131366232;
    public static final int resIdJ2 = 2131366233;
    public static final int resIdK2 = 2131366234;
    public static final int resIdL2 = 2131366235;
    public static final int resIdM2 = 2131366236;
    public static final int resIdN2 = 2131366237;
    public static final int resIdO2 = 2131366238;
    public static final int resIdP2 = 2131366239;
    public static final int resIdQ2 = 2131366240;
    public static final int resIdR2 = 2131366241;
    public static final int resIdS2 = 2131366242;
    public static final int resIdT2 = 2131366272;
    public static final int resIdU2 = 2131366277;
    /**
     * Lowercase 2 begins at 2131365584, one above resIdZ1 (2131365583), so the uppercase 1 and
     * lowercase 2 runs abut.
     */
    public static final int resIdLowerA2 = 2131365584;
    public static final int resIdLowerB2 = 2131365585;
    public static final int resIdLowerC2 = 2131365592;
    public static final int resIdLowerD2 = 2131365614;
    public static final int resIdLowerE2 = 2131365621;
    public static final int resIdLowerF2 = 2131365631;
    public static final int resIdLowerG2 = 2131365711;
    public static final int resIdLowerH2 = 2131365725;
    public static final int resIdLowerI2 = 2131365742;
    public static final int resIdLowerJ2 = 2131365752;
    public static final int resIdLowerK2 = 2131365753;
    public static final int resIdLowerL2 = 2131365769;
    public static final int resIdLowerM2 = 2131365771;
    /**
     * The step from resIdLowerM2 (2131365771) to resIdLowerN2 (2131366119) is the widest in this
     * run, 348; resIdLowerN2 to resIdLowerR2 are then consecutive.
     */
    public static final int resIdLowerN2 = 2131366119;
    public static final int resIdLowerO2 = 2131366120;
    public static final int resIdLowerP2 = 2131366121;
    public static final int resIdLowerQ2 = 2131366122;
    public static final int resIdLowerR2 = 2131366123;
    public static final int resIdLowerS2 = 2131366128;
    public static final int resIdLowerT2 = 2131366129;
    public static final int resIdLowerU2 = 2131366133;
    public static final int resIdLowerV2 = 2131366141;
    public static final int resIdLowerW2 = 2131366144;
    public static final int resIdLowerX2 = 2131366166;
    public static final int resIdLowerY2 = 2131366167;
    public static final int resIdLowerZ2 = 2131366168;

    /** Ids that callers name, as aapt gives them to the layouts and navigation graphs. */
    public static final int actionButton = R.id.actionButton;
    /**
     * This field and every one below it copy a value from the R.id field of the same name, except
     * toolbarText, so their numbers are set wherever R.id is defined and appear nowhere in this
     * class. They are sorted by field name in character-code order, with uppercase before
     * underscore before lowercase, so amountTypesLayout precedes amount_item. Unlike
     * actionCreditCardDetailsFragmentToWebView, this action id is not a literal here.
     */
    public static final int actionTransactionsByMonthToSearchTransactions = R.id.actionTransactionsByMonthToSearchTransactions;
    public static final int add_button = R.id.add_button;
    public static final int add_payment_label = R.id.add_payment_label;
    public static final int amountText = R.id.amountText;
    public static final int amountTypesLayout = R.id.amountTypesLayout;
    public static final int amount_item = R.id.amount_item;
    public static final int app_bar = R.id.app_bar;
    public static final int automaticPaymentsState = R.id.automaticPaymentsState;
    public static final int autopay_image = R.id.autopay_image;
    public static final int autopay_primary_text = R.id.autopay_primary_text;
    public static final int autopay_secondary_text = R.id.autopay_secondary_text;
    public static final int balanceLabel = R.id.balanceLabel;
    public static final int balanceValue = R.id.balanceValue;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int bottomSheetContent = R.id.bottomSheetContent;
    public static final int bottomSpacer = R.id.bottomSpacer;
    public static final int button = R.id.button;
    /**
     * cancelButton and cancel_button read two differently named R.id fields, so a caller must use
     * the one that matches the name the searched layout declares. The same choice applies to
     * scrollView and scroll_view, submitButton and submit_button, and webView and web_view.
     */
    public static final int cancelButton = R.id.cancelButton;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cardDestination = R.id.cardDestination;
    public static final int cardImage = R.id.cardImage;
    public static final int card_menu_action_button = R.id.card_menu_action_button;
    public static final int card_menu_coordinator = R.id.card_menu_coordinator;
    public static final int card_menu_divider_one = R.id.card_menu_divider_one;
    public static final int card_menu_divider_two = R.id.card_menu_divider_two;
    public static final int card_menu_icon = R.id.card_menu_icon;
    /**
     * Numbered entries spell their number out, so name order runs five, four, one, six, three,
     * two; the card menu labels cover one to six, each once. Place a new spelled number by its
     * letters, not its value.
     */
    public static final int card_menu_label_five = R.id.card_menu_label_five;
    public static final int card_menu_label_four = R.id.card_menu_label_four;
    public static final int card_menu_label_one = R.id.card_menu_label_one;
    public static final int card_menu_label_six = R.id.card_menu_label_six;
    public static final int card_menu_label_three = R.id.card_menu_label_three;
    public static final int card_menu_label_two = R.id.card_menu_label_two;
    public static final int card_menu_logo = R.id.card_menu_logo;
    public static final int card_menu_shimmer = R.id.card_menu_shimmer;
    public static final int checkedTextView = R.id.checkedTextView;
    public static final int checked_text = R.id.checked_text;
    public static final int closeIcon = R.id.closeIcon;
    public static final int confirmation_amount_text = R.id.confirmation_amount_text;
    public static final int confirmation_button = R.id.confirmation_button;
    public static final int confirmation_content = R.id.confirmation_content;
    public static final int confirmation_detail_text = R.id.confirmation_detail_text;
    public static final int confirmation_first_card = R.id.confirmation_first_card;
    public static final int confirmation_guideline = R.id.confirmation_guideline;
    public static final int confirmation_icon = R.id.confirmation_icon;
    /**
     * confirmation_icon_* and, below, confirmation_text_* each cover one to five once, in the same
     * spelled-out order.
     */
    public static final int confirmation_icon_five = R.id.confirmation_icon_five;
    public static final int confirmation_icon_four = R.id.confirmation_icon_four;
    public static final int confirmation_icon_one = R.id.confirmation_icon_one;
    public static final int confirmation_icon_three = R.id.confirmation_icon_three;
    public static final int confirmation_icon_two = R.id.confirmation_icon_two;
    public static final int confirmation_progress_one = R.id.confirmation_progress_one;
    public static final int confirmation_progress_two = R.id.confirmation_progress_two;
    public static final int confirmation_reference_text = R.id.confirmation_reference_text;
    public static final int confirmation_second_card = R.id.confirmation_second_card;
    public static final int confirmation_text_five = R.id.confirmation_text_five;
    public static final int confirmation_text_four = R.id.confirmation_text_four;
    public static final int confirmation_text_one = R.id.confirmation_text_one;
    public static final int confirmation_text_three = R.id.confirmation_text_three;
    public static final int confirmation_text_two = R.id.confirmation_text_two;
    public static final int confirmation_title = R.id.confirmation_title;
    public static final int confirmation_title_text = R.id.confirmation_title_text;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    public static final int date_item = R.id.date_item;
    public static final int defaultDestination = R.id.defaultDestination;
    /**
     * details_button_* covers one to nine once each, ordered eight, five, four, nine, one, seven,
     * six, three, two by spelling.
     */
    public static final int details_button_eight = R.id.details_button_eight;
    public static final int details_button_five = R.id.details_button_five;
    public static final int details_button_four = R.id.details_button_four;
    public static final int details_button_nine = R.id.details_button_nine;
    public static final int details_button_one = R.id.details_button_one;
    public static final int details_button_seven = R.id.details_button_seven;
    public static final int details_button_six = R.id.details_button_six;
    public static final int details_button_three = R.id.details_button_three;
    public static final int details_button_two = R.id.details_button_two;
    public static final int details_content = R.id.details_content;
    public static final int details_icon = R.id.details_icon;
    public static final int details_shimmer = R.id.details_shimmer;
    public static final int details_text_one = R.id.details_text_one;
    public static final int details_text_three = R.id.details_text_three;
    public static final int details_text_two = R.id.details_text_two;
    public static final int dialogBottomDivider = R.id.dialogBottomDivider;
    public static final int dialogButton = R.id.dialogButton;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialogTopDivider = R.id.dialogTopDivider;
    public static final int divider = R.id.divider;
    public static final int dropDownMessageView = R.id.dropDownMessageView;
    public static final int dueDateLabel = R.id.dueDateLabel;
    public static final int dueDateValue = R.id.dueDateValue;
    public static final int emailInput = R.id.emailInput;
    public static final int emailInputLayout = R.id.emailInputLayout;
    public static final int emailLabel = R.id.emailLabel;
    public static final int endGuideline = R.id.endGuideline;
    public static final int errorText = R.id.errorText;
    public static final int fee_text = R.id.fee_text;
    public static final int firstItem = R.id.firstItem;
    public static final int firstSeparator = R.id.firstSeparator;
    public static final int firstText = R.id.firstText;
    public static final int footerDivider = R.id.footerDivider;
    public static final int footerLabel = R.id.footerLabel;
    public static final int footerValue = R.id.footerValue;
    public static final int fourthText = R.id.fourthText;
    public static final int frameLayout = R.id.frameLayout;
    public static final int from_account_item = R.id.from_account_item;
    public static final int headerText = R.id.headerText;
    public static final int hintText = R.id.hintText;
    public static final int history_recycler = R.id.history_recycler;
    public static final int history_shimmer = R.id.history_shimmer;
    public static final int history_title = R.id.history_title;
    public static final int imageView = R.id.imageView;
    public static final int info_text = R.id.info_text;
    public static final int itemList = R.id.itemList;
    public static final int labelText = R.id.labelText;
    public static final int listBottomDivider = R.id.listBottomDivider;
    public static final int listTitleText = R.id.listTitleText;
    public static final int loader = R.id.loader;
    public static final int loaderAnimation = R.id.loaderAnimation;
    public static final int lottieAnimationView = R.id.lottieAnimationView;
    public static final int makePaymentDestination = R.id.makePaymentDestination;
    public static final int messageText = R.id.messageText;
    public static final int minimumDueLabel = R.id.minimumDueLabel;
    public static final int minimumDueValue = R.id.minimumDueValue;
    public static final int month_label = R.id.month_label;
    public static final int monthlyPaymentDateLayout = R.id.monthlyPaymentDateLayout;
    public static final int negativeButton = R.id.negativeButton;
    public static final int note_text = R.id.note_text;
    public static final int optionCheckedText = R.id.optionCheckedText;
    public static final int passwordToggleButton = R.id.passwordToggleButton;
    public static final int paymentEditText = R.id.paymentEditText;
    public static final int paymentMethodButton = R.id.paymentMethodButton;
    public static final int paymentMethodLayout = R.id.paymentMethodLayout;
    public static final int paymentMethodList = R.id.paymentMethodList;
    public static final int paymentMethodText = R.id.paymentMethodText;
    public static final int payment_list = R.id.payment_list;
    public static final int payment_title_text = R.id.payment_title_text;
    public static final int primaryAction = R.id.primaryAction;
    public static final int primaryText = R.id.primaryText;
    public static final int recentTransactions = R.id.recentTransactions;
    public static final int recentTransactionsList = R.id.recentTransactionsList;
    public static final int reference_item = R.id.reference_item;
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_header_text = R.id.search_header_text;
    public static final int search_input = R.id.search_input;
    public static final int secondItem = R.id.secondItem;
    public static final int secondSeparator = R.id.secondSeparator;
    public static final int secondText = R.id.secondText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int shimmer = R.id.shimmer;
    /**
     * Digit suffixes sort as text, so shimmerPlaceholder10 to 19 sit between 1 and 2, and 20 sits
     * between 2 and 3; the set covers 1 to 20 with each number once.
     */
    public static final int shimmerPlaceholder1 = R.id.shimmerPlaceholder1;
    public static final int shimmerPlaceholder10 = R.id.shimmerPlaceholder10;
    public static final int shimmerPlaceholder11 = R.id.shimmerPlaceholder11;
    public static final int shimmerPlaceholder12 = R.id.shimmerPlaceholder12;
    public static final int shimmerPlaceholder13 = R.id.shimmerPlaceholder13;
    public static final int shimmerPlaceholder14 = R.id.shimmerPlaceholder14;
    public static final int shimmerPlaceholder15 = R.id.shimmerPlaceholder15;
    public static final int shimmerPlaceholder16 = R.id.shimmerPlaceholder16;
    public static final int shimmerPlaceholder17 = R.id.shimmerPlaceholder17;
    public static final int shimmerPlaceholder18 = R.id.shimmerPlaceholder18;
    public static final int shimmerPlaceholder19 = R.id.shimmerPlaceholder19;
    public static final int shimmerPlaceholder2 = R.id.shimmerPlaceholder2;
    public static final int shimmerPlaceholder20 = R.id.shimmerPlaceholder20;
    public static final int shimmerPlaceholder3 = R.id.shimmerPlaceholder3;
    public static final int shimmerPlaceholder4 = R.id.shimmerPlaceholder4;
    public static final int shimmerPlaceholder5 = R.id.shimmerPlaceholder5;
    public static final int shimmerPlaceholder6 = R.id.shimmerPlaceholder6;
    public static final int shimmerPlaceholder7 = R.id.shimmerPlaceholder7;
    public static final int shimmerPlaceholder8 = R.id.shimmerPlaceholder8;
    public static final int shimmerPlaceholder9 = R.id.shimmerPlaceholder9;
    public static final int signInDestination = R.id.signInDestination;
    public static final int startGuideline = R.id.startGuideline;
    public static final int stateCard = R.id.stateCard;
    public static final int state_text = R.id.state_text;
    public static final int submitButton = R.id.submitButton;
    public static final int submit_button = R.id.submit_button;
    public static final int subtitleView = R.id.subtitleView;
    public static final int summaryButton = R.id.summaryButton;
    public static final int summary_card = R.id.summary_card;
    public static final int summary_text = R.id.summary_text;
    public static final int switchControl = R.id.switchControl;
    public static final int text = R.id.text;
    public static final int textView = R.id.textView;
    public static final int thirdItem = R.id.thirdItem;
    public static final int thirdText = R.id.thirdText;
    public static final int titleText = R.id.titleText;
    public static final int titleView = R.id.titleView;
    public static final int to_account_item = R.id.to_account_item;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarCard = R.id.toolbarCard;
    public static final int toolbarCardIcon = R.id.toolbarCardIcon;
    public static final int toolbarCardText = R.id.toolbarCardText;
    /**
     * toolbarText reads R.id.toolbar_title, the one field in this block whose name differs from
     * its R.id source, so code using ViewIds.toolbarText gets the id named toolbar_title.
     */
    public static final int toolbarText = R.id.toolbar_title;
    public static final int toolbar_search = R.id.toolbar_search;
    public static final int topSpacer = R.id.topSpacer;
    public static final int total_label = R.id.total_label;
    public static final int total_text = R.id.total_text;
    public static final int transactionList = R.id.transactionList;
    public static final int transactionPlaceholder1 = R.id.transactionPlaceholder1;
    public static final int transactionPlaceholder2 = R.id.transactionPlaceholder2;
    public static final int transactionPlaceholder3 = R.id.transactionPlaceholder3;
    public static final int transactionPlaceholder4 = R.id.transactionPlaceholder4;
    /**
     * transaction_list and transactionList read different R.id fields. The transactionPlaceholder
     * fields run 1 to 4 and sort the same as their numbers because each suffix is a single digit.
     */
    public static final int transaction_list = R.id.transaction_list;
    public static final int webView = R.id.webView;
    public static final int web_view = R.id.web_view;
}
