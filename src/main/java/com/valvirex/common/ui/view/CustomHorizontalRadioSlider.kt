/*
 * Builds, entirely in code, a three-choice horizontal selector: an optional title, a line between
 * two vertical guidelines, and three round buttons sitting on that line at its start, middle and
 * end, each with a text label below and an invisible square touch area over it. A tap on a touch
 * area is forwarded to its button through performClick. The button's listener then passes that
 * option's label text and id to the single registered listener, marks the tapped button, clears
 * the other two and, if the AT theme is on, restyles the labels. The select, highlight and
 * deselect calls change the buttons without notifying anyone, but they set suppressClicks, and
 * from then on taps do nothing. All children are created, given ids, added and constrained in
 * init, which runs before either constructor body.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ext.hideView
import app.ext.showView
import res.ColorRes
import res.DimenRes
import res.Styleable
import res.TextAppearance

/**
 * There is no constructor taking only a Context, so code that builds this view must pass an
 * AttributeSet, which may be null.
 */
class CustomHorizontalRadioSlider : ConstraintLayout {
    companion object {
        /**
         * Turns the integer read from the position attribute into a RadioPosition, for example 2
         * becomes CENTER and 3 becomes RIGHT.
         */
        fun fromDirection(direction: Int): RadioPosition =
            when (direction) {
                TypedFlag.one -> {
                    RadioPosition.LEFT
                }

                TypedFlag.two -> {
                    RadioPosition.CENTER
                }

                TypedFlag.three -> {
                    RadioPosition.RIGHT
                }

                else -> {
                    // Any other value, for example 0 or 4, falls back to LEFT, the same position
                    // as the constructor's default of 1.
                    RadioPosition.LEFT
                }
            }
    }

    private var onItemClickListener: OnRadioItemClickListener? = null
    /**
     * While false, button clicks notify the listener and move the selection. deselect*, highlight*
     * and selectPosition set it to true, and nothing in this class sets it back to false, so once
     * any of those is called the slider stops reacting to taps.
     */
    private var suppressClicks = false
    /**
     * When true, every tap and every selectPosition call restyles all three labels so that the
     * chosen one uses radioLabelSelectedAT and the other two use radioLabelAT.
     */
    private var applyATTheme = false
    /**
     * Holds a dimension resource id, not a pixel value. It is read only once, when init creates
     * the two guidelines, so assigning a new value afterwards does not move them.
     */
    var radioGuidelineMargin = DimenRes.radioSliderGuidelineMargin
    /**
     * Built by a property initializer, which runs before the init block below, so the label
     * already exists when init adds it as the first child.
     */
    private val titleLabel = createTitleLabel()
    private lateinit var startGuideline: Guideline
    private lateinit var endGuideline: Guideline
    private lateinit var divider: View
    private lateinit var leftRadio: CustomRadioButton
    private lateinit var rightRadio: CustomRadioButton
    private lateinit var centerRadio: CustomRadioButton
    private lateinit var leftLabel: AppCompatTextView
    private lateinit var rightLabel: AppCompatTextView
    private lateinit var centerLabel: AppCompatTextView
    private lateinit var leftTouchArea: View
    private lateinit var rightTouchArea: View
    private lateinit var centerTouchArea: View
    /**
     * Set only by the two-argument constructor. With the three-argument constructor it stays null.
     */
    private var initialPosition: RadioPosition? = null
    /**
     * These ids are set by the set*Option methods and are handed back unchanged to the listener
     * when their button is tapped.
     */
    private var leftOptionId: String = ""
    private var rightOptionId: String = ""
    private var centerOptionId: String = ""

    /**
     * The constant names must match RadioButtonDirection one for one, because disableRadioButtons
     * converts between the two enums by name.
     */
    enum class RadioPosition(direction: Int) {
        LEFT(1),
        CENTER(2),
        RIGHT(3)
    }

    /** The position a read-only slider shows as chosen (disableRadioButtons). */
    enum class RadioButtonDirection {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * The title argument is the label's text as read at the moment of the tap, so a later
     * set*Option call changes what gets reported.
     */
    interface OnRadioItemClickListener {
        fun onRadioItemClick(
            title: String,
            id: String,
        )
    }

    /**
     * The property initializers and the init block run after super and before this body, so the
     * check* calls below already find the buttons in place. When the position attribute is absent,
     * initialPosition still falls back to LEFT, but no button is checked.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, Styleable.customHorizontalRadioSlider)
        this.initialPosition = fromDirection(array.getInt(Styleable.customHorizontalRadioSliderPosition, 1))
        if (array.hasValue(Styleable.customHorizontalRadioSliderPosition)) {
            when (initialPosition) {
                RadioPosition.LEFT -> checkLeft()
                RadioPosition.CENTER -> checkCenter()
                RadioPosition.RIGHT -> checkRight()
                else -> {}
            }
        }
        // The TypedArray is released here and must not be read after this line.
        array.recycle()
    }

    /**
     * Reads no styled attributes, so no starting position is applied and initialPosition stays
     * null.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every child gets an id when it is created and is added before applyConstraints, because
     * cloning the layout captures only the children that are present at that point. A new child
     * therefore has to be added before applyConstraints. bindClickListeners comes last because it
     * uses the lateinit fields assigned above.
     */
    init {
        addView(titleLabel)
        // The title stays hidden until setTitle is called.
        titleLabel.hideView()
        startGuideline = createStartGuideline()
        addView(startGuideline)
        endGuideline = createEndGuideline()
        addView(endGuideline)
        divider = createDivider()
        addView(divider)
        leftRadio = createRadioButton()
        addView(leftRadio)
        rightRadio = createRadioButton()
        addView(rightRadio)
        centerRadio = createRadioButton()
        addView(centerRadio)
        leftLabel = createLeftLabel()
        addView(leftLabel)
        rightLabel = createRightLabel()
        addView(rightLabel)
        centerLabel = createCenterLabel()
        addView(centerLabel)
        leftTouchArea = createTouchArea()
        addView(leftTouchArea)
        rightTouchArea = createTouchArea()
        addView(rightTouchArea)
        centerTouchArea = createTouchArea()
        addView(centerTouchArea)
        applyConstraints()
        bindClickListeners()
    }

    /**
     * Creates a fixed square of radioTouchAreaSize. applyConstraints ties all four of its sides to
     * its button, so the square is centred on the button and gives a tap target that does not
     * depend on the button's own size.
     */
    private fun createTouchArea(): View {
        val touchArea = View(context)
        touchArea.id = View.generateViewId()
        // Hidden from accessibility services. The button underneath carries the option text as its
        // contentDescription.
        touchArea.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val touchAreaSize = touchArea.resources.getDimensionPixelSize(DimenRes.radioTouchAreaSize)
        touchArea.layoutParams = LayoutParams(touchAreaSize, touchAreaSize)
        return touchArea
    }

    /**
     * Each button's listener repeats the same steps, in order: check suppressClicks, notify the
     * listener, set the three states, then apply the theme.
     */
    private fun bindClickListeners() {
        // Touch areas cover the radio buttons and forward taps to them
        leftTouchArea.setOnClickListener {
            leftRadio.performClick()
        }
        rightTouchArea.setOnClickListener {
            rightRadio.performClick()
        }
        centerTouchArea.setOnClickListener {
            centerRadio.performClick()
        }
        leftRadio.setOnClickListener {
            if (!suppressClicks) {
                // The listener is called before the states change, so inside the callback the
                // previous selection is still shown. Tapping a button that is already selected
                // notifies the listener again.
                onItemClickListener?.onRadioItemClick(
                    leftLabel.text.toString(),
                    leftOptionId
                )
                // Only one button is left set to true, which keeps the choice exclusive after a
                // tap.
                leftRadio.setState(true)
                centerRadio.setState(false)
                rightRadio.setState(false)
                applyLeftSelectedTheme()
            }
        }
        centerRadio.setOnClickListener {
            if (!suppressClicks) {
                onItemClickListener?.onRadioItemClick(
                    centerLabel.text.toString(),
                    centerOptionId
                )
                centerRadio.setState(true)
                leftRadio.setState(false)
                rightRadio.setState(false)
                applyCenterSelectedTheme()
            }
        }
        rightRadio.setOnClickListener {
            if (!suppressClicks) {
                onItemClickListener?.onRadioItemClick(
                    rightLabel.text.toString(),
                    rightOptionId
                )
                rightRadio.setState(true)
                centerRadio.setState(false)
                leftRadio.setState(false)
                applyRightSelectedTheme()
            }
        }
    }

    /**
     * Has no effect unless applyATTheme is true. For example, with the theme on, a tap on center
     * gives centerLabel radioLabelSelectedAT and gives both side labels radioLabelAT.
     */
    private fun applyCenterSelectedTheme() {
        if (this.applyATTheme) {
            rightLabel.setTextAppearance(TextAppearance.radioLabelAT)
            centerLabel.setTextAppearance(TextAppearance.radioLabelSelectedAT)
            leftLabel.setTextAppearance(TextAppearance.radioLabelAT)
        }
    }

    private fun applyLeftSelectedTheme() {
        if (this.applyATTheme) {
            rightLabel.setTextAppearance(TextAppearance.radioLabelAT)
            centerLabel.setTextAppearance(TextAppearance.radioLabelAT)
            leftLabel.setTextAppearance(TextAppearance.radioLabelSelectedAT)
        }
    }

    private fun applyRightSelectedTheme() {
        if (this.applyATTheme) {
            rightLabel.setTextAppearance(TextAppearance.radioLabelSelectedAT)
            centerLabel.setTextAppearance(TextAppearance.radioLabelAT)
            leftLabel.setTextAppearance(TextAppearance.radioLabelAT)
        }
    }

    /**
     * Places the children relative to each other and then writes the result back to this layout.
     * It is called once, from init.
     */
    private fun applyConstraints() {
        ConstraintSet().also {
            // Cloning copies each child's current size and margins into the set, so the values set
            // by the create* methods survive applyTo.
            it.clone(this)
            with(it) {
                connect(titleLabel.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(
                    titleLabel.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    divider.id,
                    ConstraintSet.START,
                    startGuideline.id,
                    ConstraintSet.START
                )
                connect(
                    divider.id,
                    ConstraintSet.END,
                    endGuideline.id,
                    ConstraintSet.END
                )
                // The line sits under the title. Because the title is hidden by default, its space
                // on screen depends on what hideView does.
                connect(divider.id, ConstraintSet.TOP, titleLabel.id, ConstraintSet.BOTTOM)
                connect(
                    leftRadio.id,
                    ConstraintSet.START,
                    startGuideline.id,
                    ConstraintSet.START
                )
                // Tying both the top and the bottom of the button to the line centres the button
                // vertically on it. The other two buttons use the same pair of constraints.
                connect(
                    leftRadio.id,
                    ConstraintSet.TOP,
                    divider.id,
                    ConstraintSet.TOP
                )
                connect(
                    leftRadio.id,
                    ConstraintSet.BOTTOM,
                    divider.id,
                    ConstraintSet.BOTTOM
                )
                // All four sides of the touch area are tied to the left button, which centres the
                // square on it. The center and right touch areas are tied the same way.
                connect(
                    leftTouchArea.id,
                    ConstraintSet.START,
                    leftRadio.id,
                    ConstraintSet.START
                )
                connect(
                    leftTouchArea.id,
                    ConstraintSet.END,
                    leftRadio.id,
                    ConstraintSet.END
                )
                connect(
                    leftTouchArea.id,
                    ConstraintSet.TOP,
                    leftRadio.id,
                    ConstraintSet.TOP
                )
                connect(
                    leftTouchArea.id,
                    ConstraintSet.BOTTOM,
                    leftRadio.id,
                    ConstraintSet.BOTTOM
                )
                // The left label is aligned to the start guideline, so its left edge matches the
                // left button's. The right label is aligned to the end guideline in the same way.
                connect(
                    leftLabel.id,
                    ConstraintSet.START,
                    startGuideline.id,
                    ConstraintSet.START
                )
                connect(
                    leftLabel.id,
                    ConstraintSet.TOP,
                    leftRadio.id,
                    ConstraintSet.BOTTOM
                )
                // Tying the start and end of the center button to the line centres it horizontally
                // between the guidelines.
                connect(
                    centerRadio.id,
                    ConstraintSet.START,
                    divider.id,
                    ConstraintSet.START
                )
                connect(
                    centerRadio.id,
                    ConstraintSet.END,
                    divider.id,
                    ConstraintSet.END
                )
                connect(
                    centerRadio.id,
                    ConstraintSet.TOP,
                    divider.id,
                    ConstraintSet.TOP
                )
                connect(
                    centerRadio.id,
                    ConstraintSet.BOTTOM,
                    divider.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    centerTouchArea.id,
                    ConstraintSet.START,
                    centerRadio.id,
                    ConstraintSet.START
                )
                connect(
                    centerTouchArea.id,
                    ConstraintSet.END,
                    centerRadio.id,
                    ConstraintSet.END
                )
                connect(
                    centerTouchArea.id,
                    ConstraintSet.TOP,
                    centerRadio.id,
                    ConstraintSet.TOP
                )
                connect(
                    centerTouchArea.id,
                    ConstraintSet.BOTTOM,
                    centerRadio.id,
                    ConstraintSet.BOTTOM
                )
                // The center label is constrained to both guidelines, which centres it in the
                // space between them, under the center button.
                connect(
                    centerLabel.id,
                    ConstraintSet.START,
                    startGuideline.id,
                    ConstraintSet.START
                )
                connect(
                    centerLabel.id,
                    ConstraintSet.END,
                    endGuideline.id,
                    ConstraintSet.END
                )
                connect(
                    centerLabel.id,
                    ConstraintSet.TOP,
                    centerRadio.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    rightRadio.id,
                    ConstraintSet.END,
                    endGuideline.id,
                    ConstraintSet.END
                )
                connect(
                    rightRadio.id,
                    ConstraintSet.TOP,
                    divider.id,
                    ConstraintSet.TOP
                )
                connect(
                    rightRadio.id,
                    ConstraintSet.BOTTOM,
                    divider.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    rightTouchArea.id,
                    ConstraintSet.START,
                    rightRadio.id,
                    ConstraintSet.START
                )
                connect(
                    rightTouchArea.id,
                    ConstraintSet.END,
                    rightRadio.id,
                    ConstraintSet.END
                )
                connect(
                    rightTouchArea.id,
                    ConstraintSet.TOP,
                    rightRadio.id,
                    ConstraintSet.TOP
                )
                connect(
                    rightTouchArea.id,
                    ConstraintSet.BOTTOM,
                    rightRadio.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    rightLabel.id,
                    ConstraintSet.END,
                    endGuideline.id,
                    ConstraintSet.END
                )
                connect(
                    rightLabel.id,
                    ConstraintSet.TOP,
                    rightRadio.id,
                    ConstraintSet.BOTTOM
                )
                // Applying the set writes the collected constraints back into the children's
                // layout parameters.
                applyTo(this@CustomHorizontalRadioSlider)
            }
        }
    }

    /**
     * MATCH_CONSTRAINT lets the line stretch between the two guidelines, less its start and end
     * margins. Its top margin uses the button radius dimension.
     */
    private fun createDivider(): View =
        View(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                resources.getDimensionPixelSize(DimenRes.radioSliderLineHeight)
            ).apply {
                topMargin = resources.getDimensionPixelSize(DimenRes.radioButtonRadius)
                marginStart = resources.getDimensionPixelSize(DimenRes.radioSliderHorizontalMargin)
                marginEnd = resources.getDimensionPixelSize(DimenRes.radioSliderHorizontalMargin)
            }
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.radioSliderLineColor))
        }

    /**
     * Each button is given an id, a radius and a fixed width and height from dimension resources.
     * What the button does with the radius is handled inside CustomRadioButton.
     */
    private fun createRadioButton(): CustomRadioButton =
        CustomRadioButton(context).apply {
            id = View.generateViewId()
            setRadius(resources.getDimensionPixelSize(DimenRes.radioButtonRadius).toFloat())
            layoutParams =
                LayoutParams(
                    resources.getDimensionPixelSize(DimenRes.radioButtonWidth),
                    resources.getDimensionPixelSize(DimenRes.radioButtonHeight)
                )
        }

    /**
     * This vertical guideline sits radioGuidelineMargin away from the end edge. The start
     * guideline mirrors it from the start edge.
     */
    private fun createEndGuideline(): Guideline =
        Guideline(context).apply {
            id = View.generateViewId()
            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { orientation = LayoutParams.VERTICAL }
            setGuidelineEnd(resources.getDimensionPixelSize(radioGuidelineMargin))
        }

    /**
     * The title starts in radioTitle. setTitleLabelTextAppearance and the font setters can replace
     * this later.
     */
    private fun createTitleLabel(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextAppearance(TextAppearance.radioTitle)
        }

    /**
     * Labels are hidden from accessibility because the button carries the same text. The left and
     * center labels take a start margin, while the right label takes an end margin instead.
     */
    private fun createCenterLabel(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    marginStart = resources.getDimensionPixelSize(DimenRes.radioSliderHorizontalMargin)
                    topMargin = resources.getDimensionPixelSize(DimenRes.radioLabelTopMargin)
                }
            setTextAppearance(TextAppearance.radioLabel)
        }

    private fun createLeftLabel(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    marginStart = resources.getDimensionPixelSize(DimenRes.radioSliderHorizontalMargin)
                    topMargin = resources.getDimensionPixelSize(DimenRes.radioLabelTopMargin)
                }
            setTextAppearance(TextAppearance.radioLabel)
        }

    private fun createRightLabel(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = resources.getDimensionPixelSize(DimenRes.radioSliderHorizontalMargin)
                    topMargin = resources.getDimensionPixelSize(DimenRes.radioLabelTopMargin)
                }
            setTextAppearance(TextAppearance.radioLabel)
        }

    private fun createStartGuideline(): Guideline =
        Guideline(context).apply {
            id = View.generateViewId()
            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { orientation = LayoutParams.VERTICAL }
            setGuidelineBegin(resources.getDimensionPixelSize(radioGuidelineMargin))
        }

    /**
     * Clears one button through resetToDefault and, as a side effect, sets suppressClicks, which
     * disables taps from then on.
     */
    fun deselectCenter() {
        suppressClicks = true
        centerRadio.resetToDefault()
    }

    fun deselectLeft() {
        suppressClicks = true
        leftRadio.resetToDefault()
    }

    /**
     * Sets the chosen position without notifying the listener. The two other buttons are reset,
     * and the chosen button is enlarged and given a highlighted label. It does not call
     * setState(true) on the chosen button.
     */
    fun selectPosition(selectedRadioButton: RadioPosition) {
        when (selectedRadioButton) {
            RadioPosition.LEFT -> {
                suppressClicks = true
                deselectRight()
                deselectCenter()
                highlightLeft()
                // Runs after highlightLeft, so when the AT theme is on, radioLabelSelectedAT
                // replaces the radioLabelHighlighted appearance just given to leftLabel. With the
                // theme off, the highlighted appearance stays.
                applyLeftSelectedTheme()
            }

            RadioPosition.RIGHT -> {
                suppressClicks = true
                deselectLeft()
                deselectCenter()
                highlightRight()
                applyRightSelectedTheme()
            }

            RadioPosition.CENTER -> {
                suppressClicks = true
                deselectLeft()
                deselectRight()
                highlightCenter()
                applyCenterSelectedTheme()
            }
        }
    }

    fun deselectRight() {
        suppressClicks = true
        rightRadio.resetToDefault()
    }

    /**
     * Sets only this button's state. The other buttons keep their state, no listener is called and
     * suppressClicks is left unchanged. The attribute constructor uses these methods for the
     * starting position.
     */
    fun checkCenter() {
        centerRadio.setState(true)
    }

    fun checkLeft() {
        leftRadio.setState(true)
    }

    fun checkRight() {
        rightRadio.setState(true)
    }

    /**
     * The same text goes to both the label and the button's contentDescription, so what is shown
     * and what is read aloud stay the same. The id is what the listener receives on a tap.
     */
    fun setCenterOption(
        text: String,
        id: String,
    ) {
        centerLabel.text = text
        centerRadio.contentDescription = text
        centerOptionId = id
    }

    /**
     * Enlarges the button through applySelectedSize and switches the label to
     * radioLabelHighlighted. It also sets suppressClicks, like every other programmatic selection
     * call.
     */
    fun highlightCenter() {
        suppressClicks = true
        centerRadio.applySelectedSize()
        centerLabel.setTextAppearance(TextAppearance.radioLabelHighlighted)
    }

    fun highlightLeft() {
        suppressClicks = true
        leftRadio.applySelectedSize()
        leftLabel.setTextAppearance(TextAppearance.radioLabelHighlighted)
    }

    fun highlightRight() {
        suppressClicks = true
        rightRadio.applySelectedSize()
        rightLabel.setTextAppearance(TextAppearance.radioLabelHighlighted)
    }

    fun setLeftOption(
        text: String,
        id: String,
    ) {
        leftLabel.text = text
        leftRadio.contentDescription = text
        leftOptionId = id
    }

    /**
     * These three methods are aliases that simply forward to the matching set*Option method.
     */
    fun setLeftLabel(text: String, id: String) = setLeftOption(text, id)

    fun setCenterLabel(text: String, id: String) = setCenterOption(text, id)

    fun setRightLabel(text: String, id: String) = setRightOption(text, id)

    /** Shows the direction's option as chosen; selectPosition leaves the slider ignoring taps. */
    fun disableRadioButtons(direction: RadioButtonDirection) {
        // Converts by constant name, so RadioButtonDirection.CENTER becomes RadioPosition.CENTER.
        selectPosition(RadioPosition.valueOf(direction.name))
    }

    fun setRightOption(
        text: String,
        id: String,
    ) {
        rightLabel.text = text
        rightRadio.contentDescription = text
        rightOptionId = id
    }

    /**
     * Puts all three labels in the unselected AT style and turns the flag on. No label is shown as
     * selected until the next tap or selectPosition call.
     */
    fun enableATTheme() {
        rightLabel.setTextAppearance(TextAppearance.radioLabelAT)
        leftLabel.setTextAppearance(TextAppearance.radioLabelAT)
        centerLabel.setTextAppearance(TextAppearance.radioLabelAT)
        applyATTheme = true
    }

    /**
     * Only flips the flag. Unlike enableATTheme, it leaves the current label styles unchanged.
     */
    fun setApplyATTheme(enabled: Boolean) {
        applyATTheme = enabled
    }

    /**
     * Removes the title and the buttons from accessibility and describes the whole slider with a
     * single message. The labels and touch areas are already excluded, so the slider is announced
     * as one element.
     */
    fun setDisabledRadioSliderGroupAccessibility(contentDescriptionMessage: String) {
        titleLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        leftRadio.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        centerRadio.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        rightRadio.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = contentDescriptionMessage
    }

    /**
     * Applies the same font to the title and to all three option labels. setTitleFont changes only
     * the title.
     */
    fun setLabelFont(fontRes: Int) {
        titleLabel.typeface = ResourcesCompat.getFont(context, fontRes)
        leftLabel.typeface = ResourcesCompat.getFont(context, fontRes)
        centerLabel.typeface = ResourcesCompat.getFont(context, fontRes)
        rightLabel.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnItemlistener(onRadioItemClickListener: OnRadioItemClickListener) {
        this.onItemClickListener = onRadioItemClickListener
    }

    /**
     * Setting a title also makes the title label visible.
     */
    fun setTitle(text: String) {
        titleLabel.text = text
        titleLabel.showView()
    }

    fun setTitleFont(fontRes: Int) {
        titleLabel.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * Overrides the radioTitle appearance that createTitleLabel applied.
     */
    fun setTitleLabelTextAppearance(textAppearance: Int) {
        titleLabel.setTextAppearance(textAppearance)
    }

    /**
     * Holds the integer values that fromDirection expects from the position attribute.
     */
    private object TypedFlag {
        // location of the radioButton
        const val one = 1
        const val two = 2
        const val three = 3
    }
}
