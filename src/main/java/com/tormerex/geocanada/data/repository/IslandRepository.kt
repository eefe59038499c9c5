/*
 * Supplies island rows, as QuestionModel, for quiz questions. Each method forwards its arguments,
 * plus the language held by the instance, to IslandDao. None of the methods suspend, so the caller
 * decides which thread runs the query.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.IslandDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class IslandRepository  @Inject constructor(private val islandDao: IslandDao){

    /**
     * Set once per instance; a language change afterwards is not seen by this object.
     */
    private val language= Utilities.getLanguageDatabase()

    fun getIsland(userLevel: Int): QuestionModel = islandDao.getIsland(userLevel, language)

    fun getIslandPopulated(): QuestionModel = islandDao.getIslandPopulated(language)

    fun getIslandNoPopulated(): List<QuestionModel> = islandDao.getIslandNoPopulated(language)

    fun getIslandByAreaDesc(): QuestionModel = islandDao.getIslandByAreaDesc(language)

    fun getIslandByAreaAsc(): QuestionModel = islandDao.getIslandByAreaAsc(language)

    /**
     * The four Less/More and Hard/Easy methods all take the same isl value and differ only in
     * which DAO query they call.
     */
    fun getIslandsLessAreaHard(isl: Int): List<QuestionModel> = islandDao.getIslandsLessAreaHard(isl, language)

    fun getIslandsLessAreaEasy(isl: Int): List<QuestionModel> = islandDao.getIslandsLessAreaEasy(isl, language)

    fun getIslandsMoreAreaHard(isl: Int): List<QuestionModel> = islandDao.getIslandsMoreAreaHard(isl, language)

    fun getIslandsMoreAreaEasy(isl: Int): List<QuestionModel> = islandDao.getIslandsMoreAreaEasy(isl, language)
}
