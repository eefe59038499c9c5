/*
 * Reads the fixed question for a level in the database language and records each use of a question
 * through FixedQuestionDao.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionTest
import com.tormerex.geocanada.data.local.FixedQuestionDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class FixedQuestionRepository  @Inject constructor(private val fixedQuestionDao: FixedQuestionDao){

    /**
     * The language is read once, when the repository is built.
     */
    private val language= Utilities.getLanguageDatabase()

    fun getFixedQuestion(level: Int): QuestionTest? {
        return fixedQuestionDao.getFixedQuestion(level, language)
    }

    /**
     * Only this call suspends; the read above blocks its caller.
     */
    suspend fun incrementUse(id: Int) {
        fixedQuestionDao.incrementUse(id)
    }
}
