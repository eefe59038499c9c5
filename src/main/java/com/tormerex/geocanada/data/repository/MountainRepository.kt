/*
 * Supplies mountain and mountain-range rows, as QuestionModel, to quiz code. Every method passes
 * its arguments, plus the language fixed at construction, to MountainDao. A caller can chain the
 * results, for example taking a range from getMountainRange and passing its value as mr to
 * getMountainFromMountainRange.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.MountainDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class MountainRepository  @Inject constructor(private val mountainDao: MountainDao){
    /**
     * Read once when the repository is built and reused by every query.
     */
    private val language= Utilities.getLanguageDatabase()

    fun getMountain(userLevel: Int): QuestionModel = mountainDao.getMountain(userLevel, language)

    fun getMountainRange(level: Int): QuestionModel = mountainDao.getMountainRange(level, language)

    fun getMountainFromMountainRange(mr: Int, level: Int): QuestionModel = mountainDao.getMountainFromMountainRange(mr, level, language)

    /**
     * The list form pairs with the single-row getters to build wrong answers next to a correct
     * one.
     */
    fun getMountainNotMountainRange(id: Int, userLevel: Int): List<QuestionModel> = mountainDao.getMountainNotMountainRange(id, userLevel, language)

    fun getMountainRangeFromMountain(mountain: Int): QuestionModel = mountainDao.getMountainRangeFromMountain(mountain, language)

    fun getMountainRangeNotMountainRange(mr: Int): List<QuestionModel> = mountainDao.getMountainRangeNotMountainRange(mr, language)

    fun getMountainByHeightDesc(): QuestionModel = mountainDao.getMountainByHeightDesc(language)

    /**
     * The two methods differ only in the DAO query; both take the same mount value.
     */
    fun getMountainsLessHeightHard(mount: Int): List<QuestionModel> = mountainDao.getMountainsLessHeightHard(mount, language)

    fun getMountainsLessHeightEasy(mount: Int): List<QuestionModel> = mountainDao.getMountainsLessHeightEasy(mount, language)
}
