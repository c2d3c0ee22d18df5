/*
 * Gson model of a question and its answer; isToggleClicked is mutable, starts false and has no
 * SerializedName.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("Question") val question: String,
    @SerializedName("Answer") val answer: String,
    var isToggleClicked:Boolean = false,
)
