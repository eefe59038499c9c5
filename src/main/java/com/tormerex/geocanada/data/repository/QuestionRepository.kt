/*
 * Fetches the question list for a level and set of categories in the database language, and reads
 * the hint flag of a question.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.QuestionDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class QuestionRepository  @Inject constructor(private val questionDao: QuestionDao){

    private val language= Utilities.getLanguageDatabase()

    fun getQuestionsLevel(level: Int, categories: List<Int>): List<QuestionModel> = questionDao.getQuestionsLevel(level, categories, language)

    /**
     * This call sends no language argument; the hint flag is looked up by id alone.
     */
    fun getHint(id: Int): Boolean = questionDao.getHint(id)
}
