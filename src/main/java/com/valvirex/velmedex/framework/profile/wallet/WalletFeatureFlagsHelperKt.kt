/*
 * Flag keys, suffixes appended to a brand short name to form variable keys, and the date attribute
 * name with its format pattern.
 */
package com.valvirex.velmedex.framework.profile.wallet

const val ENABLE_SAVINGS_CALCULATOR = "savingsCalculatorEnabled"
const val PERCENTAGE_KEY = "_percentageSavingsCalculator"
const val END_DATE_SAVINGS_CALCULATOR_ENABLED = "endDateSavingsCalculator"
const val END_DATE_KEY = "_endDateSavingsCalculatorCopy"
const val USER_CURRENT_DATE = "userCurrentDate"
const val CURRENT_DATE_OPTIMIZELY_FORMAT = "yyyy.M.dd"
const val BARCLAYS_DIGITAL_SERVICING_DISABLED = "barclaysDigitalServicingDisabled"
const val BARCLAYS_CARD_ACQUISITION_DISABLED = "barclaysCardAcquisitionDisabled"
const val APPLY_NOW_ENABLED = "applyNowEnabled"
const val APPLY_NOW_AUTH_CHECK_ENABLED = "applyNowAuthCheckEnabled"
const val BIRTHDAY_BONUS_ENABLED = "enableBirthdayBonus"
const val QUARTERLY_FAMILY_BONUS_DISABLED = "disableQuarterlyFamilyBonus"
const val REWARDS_FEATURE_ENABLED = "rewardsFeatureEnabled"
const val CORE_FAMILY_BRANDS_ENABLED = "coreFamilyBrandsEnabled"
const val BIRTHDAY_BONUS_DATES_HIDDEN = "hideBirthdayBonusDates"
