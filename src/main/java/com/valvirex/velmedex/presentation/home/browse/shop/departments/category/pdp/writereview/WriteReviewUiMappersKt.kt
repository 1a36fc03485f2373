/*
 * Keys, field types and input types that the mappers and the adapter compare against
 * WriteReviewField data; JvmName sets the Java class name to WriteReviewUiMappersKt.
 */
@file:JvmName("WriteReviewUiMappersKt")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

const val FIELD_KEY_LOCATION = "location"

const val FIELD_KEY_RATING = "rating"

const val FIELD_KEY_HEADLINE = "headline"

const val FIELD_KEY_NAME = "name"

const val FIELD_KEY_COMMENTS = "comments"

/**
 * Left out of the extra text fields in the success list.
 */
const val FIELD_KEY_EMAIL = "email_collection"

const val FIELD_TYPE_COLLECTION = "collection"

const val FIELD_TYPE_SIMPLE = "simple"

const val FIELD_INPUT_DROP_DOWN = "Dropdown"

const val FIELD_INPUT_HORIZONTAL_SLIDER = "RadioHorizontalLinked"

const val FIELD_INPUT_TEXT_AREA = "TextArea"

const val FIELD_INPUT_TEXT_BOX = "TextBox"

const val RATING = "rating"
