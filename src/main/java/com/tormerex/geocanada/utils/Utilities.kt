package com.tormerex.geocanada.utils

import com.tormerex.geocanada.data.entities.QuestionModel
import java.util.Locale

object Utilities {

    /**
     * The language of the database texts: the device's when the data has it, else English.
     */
    fun getLanguageDatabase(): String = when (val language = Locale.getDefault().language) {
        "es", "fr" -> language
        else -> "en"
    }

    /**
     * Three wrong numeric answers near the right one: distinct, above zero, never equal to it. Their
     * ids are negative so that they never match a row id.
     */
    fun getThreeNumbers(number: Int): List<QuestionModel> =
        ((number - 3)..(number + 3)).filter { it > 0 && it != number }
            .shuffled().take(3).map { QuestionModel(-it, it.toString(), null) }
}
