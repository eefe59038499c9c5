/*
 * Holds a quiz question, its correct answer, three wrong ones, an optional photo and hint; every
 * field has a default.
 */
package com.tormerex.geocanada.data.entities

data class QuestionTest(

    var id: Int = -1,
    var question: String = "",
    var correctAnswer: String = "",
    var incorrectAnswer1: String = "",
    var incorrectAnswer2: String = "",
    var incorrectAnswer3: String = "",
    var photo: String? = null,
    var hint: String? = null


)
