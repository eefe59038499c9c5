/*
 * Forwards lookups of shared question data to CommonQuestionDao, which is injected through the
 * constructor. Unlike most repositories here, it sends the DAO only the ids its callers give and
 * no language value.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.CommonQuestionDao
import javax.inject.Inject

class CommonQuestionRepository  @Inject constructor(private val commonQuestionDao: CommonQuestionDao){
    fun getCommonData(questionType: Int): QuestionModel = commonQuestionDao.getCommonData(questionType)

    fun getCommonDataFromAnotherRegion(commonId: Int, regionId: Int): List<QuestionModel> = commonQuestionDao.getCommonDataFromAnotherRegion(commonId, regionId)

    fun getCommonDataFromRegion(statementId: Int, commonId: Int): QuestionModel = commonQuestionDao.getCommonDataFromRegion(statementId, commonId)
}
