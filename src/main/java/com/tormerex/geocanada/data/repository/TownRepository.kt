/*
 * Supplies town rows, as QuestionModel, for quiz questions, such as capitals, towns by rank, flags
 * and area or population comparisons. Every method forwards its arguments to TownDao without
 * adding a language value, unlike the region and river repositories. Return types are
 * non-nullable, and none of the methods suspend, so the caller chooses the thread.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.TownDao
import javax.inject.Inject

class TownRepository  @Inject constructor(private val townDao: TownDao){


    fun getCapital(reg: Int): QuestionModel = townDao.getCapital(reg)

    /**
     * Takes two ids and returns the list the DAO produces for them, for use as other choices
     * beside a capital.
     */
    fun getTownNotCapital(id: Int, idCapital: Int): List<QuestionModel> = townDao.getTownNotCapital(id, idCapital)

    fun getTownNotCapitalOthers(id: Int, number: Int): List<QuestionModel> = townDao.getTownNotCapitalOthers(id, number)

    /**
     * The rank bounds are passed as given; the repository does not check that rankMin is not above
     * rankMax.
     */
    fun getTownByRank(rankMin: Int, rankMax: Int): QuestionModel = townDao.getTownByRank(rankMin, rankMax)

    /**
     * The same id, min, max and number values also fit getTownsNotRegion below, so a caller can
     * get towns inside and outside a region from one set of arguments.
     */
    fun getTownsFromRegion(id: Int, min: Int, max: Int, number: Int): List<QuestionModel> = townDao.getTownsFromRegion(id, min, max, number)

    fun getTownsNotRegion(id: Int, min: Int, max: Int, number: Int): List<QuestionModel> = townDao.getTownsNotRegion(id, min, max, number)

    fun getTownFlag(): QuestionModel = townDao.getTownFlag()

    fun getTownNotTown(id: Int, number: Int): List<QuestionModel> = townDao.getTownNotTown(id, number)

    fun getTownByAreaDesc(): QuestionModel = townDao.getTownByAreaDesc()

    fun getTownByAreaAsc(): QuestionModel = townDao.getTownByAreaAsc()

    fun getTownByPopulationDesc(): QuestionModel = townDao.getTownByPopulationDesc()

    fun getTownByPopulationAsc(): QuestionModel = townDao.getTownByPopulationAsc()

    /**
     * These eight comparison methods all take the same t value and differ only in the DAO query
     * they call.
     */
    fun getTownsLessAreaEasy(t: Int): List<QuestionModel> = townDao.getTownsLessAreaEasy(t)

    fun getTownsLessAreaHard(t: Int): List<QuestionModel> = townDao.getTownsLessAreaHard(t)

    fun getTownsMoreAreaHard(t: Int): List<QuestionModel> = townDao.getTownsMoreAreaHard(t)

    fun getTownsMoreAreaEasy(t: Int): List<QuestionModel> = townDao.getTownsMoreAreaEasy(t)

    fun getTownsLessPopulationHard(t: Int): List<QuestionModel> = townDao.getTownsLessPopulationHard(t)

    fun getTownsLessPopulationEasy(t: Int): List<QuestionModel> = townDao.getTownsLessPopulationEasy(t)

    fun getTownsMorePopulationHard(t: Int): List<QuestionModel> = townDao.getTownsMorePopulationHard(t)

    fun getTownsMorePopulationEasy(t: Int): List<QuestionModel> = townDao.getTownsMorePopulationEasy(t)

}
