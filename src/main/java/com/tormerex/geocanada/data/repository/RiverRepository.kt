/*
 * Supplies river, source, mouth and tributary rows, as QuestionModel, for quiz questions. Each
 * method forwards its arguments to RiverDao, together with the language fixed at construction in
 * every method but one. Results are nullable and passed on unchanged. A typical chain picks a
 * river first, then uses its value to fetch the correct detail and the list of wrong choices.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.RiverDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class RiverRepository  @Inject constructor(private val riverDao: RiverDao) {

    /**
     * Captured once when the repository is built.
     */
    private val language= Utilities.getLanguageDatabase()

    fun getRiver(level: Int): QuestionModel? = riverDao.getRiver(level, language)

    fun getRiverWithMouth(level: Int): QuestionModel? = riverDao.getRiverWithMouth(level, language)

    fun getRiverLength(): QuestionModel? = riverDao.getRiverLength(language)

    fun getRiverLengthOthers(river: Int): List<QuestionModel>? = riverDao.getRiverLengthOthers(river, language)

    fun getSource(river: Int): QuestionModel? = riverDao.getSource(river, language)

    fun getSourceNotSource(river: Int): List<QuestionModel>? = riverDao.getSourceNotSource(river, language)

    fun getMouth(river: Int): QuestionModel? = riverDao.getMouth(river, language)

    fun getMouthNotMouth(river: Int): List<QuestionModel>? = riverDao.getMouthNotMouth(river, language)

    fun getRiverFromRegion(p: Int): QuestionModel? = riverDao.getRiverFromRegion(p, language)

    fun getRiverNotRegion(p: Int): List<QuestionModel>? = riverDao.getRiverNotRegion(p, language)

    fun getRiverWithRegions(level: Int, regions: Int): QuestionModel? = riverDao.getRiverWithRegions(level, regions, language)

    /**
     * The only call here that sends no language; the DAO gets the river value alone.
     */
    fun getNumberRegions(r: Int): QuestionModel? = riverDao.getNumberRegions(r)

    fun getRiverWithTributary(level: Int, tributaries: Int): QuestionModel? = riverDao.getRiverWithTributary(level, tributaries, language)

    fun getTributaryFromRiver(id: Int, number: Int): List<QuestionModel>? = riverDao.getTributaryFromRiver(id, number, language)

    /**
     * Three values, river, tributaries and level, go to the DAO in this order along with the
     * language; swapping them would still compile, because all are Int.
     */
    fun getTributaryNotRiver(river: Int, tributaries: Int, level: Int): List<QuestionModel>? = riverDao.getTributaryNotRiver(river, tributaries, level, language)

    fun getRandomTributary(): QuestionModel? = riverDao.getRandomTributary(language)

    fun getRiverFromTributary(river: Int): QuestionModel? = riverDao.getRiverFromTributary(river, language)

    fun getOtherRivers(river: Int): List<QuestionModel>? = riverDao.getOtherRivers(river, language)
}
