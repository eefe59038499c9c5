/*
 * Supplies region rows, as QuestionModel, for quiz questions, both single answers and lists of
 * other choices. Each method passes its arguments, plus the language fixed at construction, to
 * RegionDao. The repository adds no filtering and no null handling. Every return type is nullable
 * and is passed on exactly as the DAO gives it, so callers must check for null. None of the
 * methods suspend, so the caller chooses the thread.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.local.RegionDao
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject

class RegionRepository @Inject constructor(private val regionDao: RegionDao) {

    /**
     * Read once per instance; later calls all use this same value even if the app language
     * changes.
     */
    private val language= Utilities.getLanguageDatabase()

    fun getRegion(): QuestionModel? = regionDao.getRegion(language)

    fun getRegionById(reg: Int):QuestionModel? = regionDao.getRegionById(reg, language)

    fun getRegionFlag(): QuestionModel? = regionDao.getRegionFlag(language)

    fun getRegionCoat(): QuestionModel? = regionDao.getRegionCoat(language)

    fun getRegionMotto(): QuestionModel? = regionDao.getRegionMotto(language)

    fun getRegionWithCapital(): QuestionModel? = regionDao.getRegionWithCapital(language)

    /**
     * The number value goes through unchanged; the repository does not check it, so its range is
     * set by the DAO query.
     */
    fun getRegionsBorder(id: Int, number: Int): List<QuestionModel>? = regionDao.getRegionsBorder(id, number, language)

    fun getRegionNotRegion(id: Int): List<QuestionModel>? = regionDao.getRegionNotRegion(id, language)

    fun getRegionWithBorders(borders: Int): QuestionModel? = regionDao.getRegionWithBorders(borders, language)

    fun getRegionsNotBorder(id: Int, number: Int): List<QuestionModel>? = regionDao.getRegionsNotBorder(id, number, language)

    /**
     * The isCoast flag and number are passed as given; a caller picks whether to list coastal or
     * inland regions.
     */
    fun getRegionsWithCoast(isCoast: Boolean, number: Int): List<QuestionModel>? = regionDao.getRegionsWithCoast(isCoast, number, language)

    fun getRegionByAreaDesc(): QuestionModel? = regionDao.getRegionByAreaDesc(language)

    fun getRegionByAreaAsc(): QuestionModel? = regionDao.getRegionByAreaAsc(language)

    fun getRegionByPopulationDesc(): QuestionModel? = regionDao.getRegionByPopulationDesc(language)

    fun getRegionByPopulationAsc(): QuestionModel? = regionDao.getRegionByPopulationAsc(language)

    /**
     * These eight Less/More, Area/Population and Hard/Easy methods share one shape: the same
     * region value is passed, and only the DAO query changes.
     */
    fun getRegionsLessAreaHard(region: Int): List<QuestionModel>? = regionDao.getRegionsLessAreaHard(region, language)

    fun getRegionsLessAreaEasy(region: Int): List<QuestionModel>? = regionDao.getRegionsLessAreaEasy(region, language)

    fun getRegionsMoreAreaHard(region: Int): List<QuestionModel>? = regionDao.getRegionsMoreAreaHard(region, language)

    fun getRegionsMoreAreaEasy(region: Int): List<QuestionModel>? = regionDao.getRegionsMoreAreaEasy(region, language)

    fun getRegionsLessPopulationHard(region: Int): List<QuestionModel>? = regionDao.getRegionsLessPopulationHard(region, language)

    fun getRegionsLessPopulationEasy(region: Int): List<QuestionModel>? = regionDao.getRegionsLessPopulationEasy(region, language)

    fun getRegionsMorePopulationHard(region: Int): List<QuestionModel>? = regionDao.getRegionsMorePopulationHard(region, language)

    fun getRegionsMorePopulationEasy(region: Int): List<QuestionModel>? = regionDao.getRegionsMorePopulationEasy(region, language)

    /**
     * This method and the two after it link regions to the common-data records that
     * CommonQuestionRepository serves; each one forwards its ids together with the language.
     */
    fun getRegionFromCommonData(question: Int): QuestionModel? = regionDao.getRegionFromCommonData(question, language)

    fun getRegionWithCommonData(questionType: Int): QuestionModel? = regionDao.getRegionWithCommonData(questionType, language)

    fun getRegionWithSameCommonData(commonId: Int, data: Int): List<QuestionModel>? = regionDao.getRegionWithSameCommonData(commonId, data, language)

    fun getRegionOfTown(town: Int): QuestionModel? = regionDao.getRegionOfTown(town, language)

    fun getRegionWithTowns(): QuestionModel? = regionDao.getRegionWithTowns(language)

    fun getRegionFromIsland(island: Int): QuestionModel? = regionDao.getRegionFromIsland(island, language)

    /**
     * This method sits in the region repository but is named for mountains; it passes m and the
     * language to RegionDao.
     */
    fun getMountainWithRegion(m: Int): QuestionModel? = regionDao.getMountainWithRegion(m, language)

    fun getRegionMountains(r: Int): List<QuestionModel>? = regionDao.getRegionMountains(r, language)

    fun getRegionWithRiver(): QuestionModel? = regionDao.getRegionWithRiver(language)

    fun getRegionNotRiver(r: Int): QuestionModel? = regionDao.getRegionNotRiver(r, language)

    fun getRegionsFromRiver(r: Int): List<QuestionModel>? = regionDao.getRegionsFromRiver(r, language)

    /**
     * The border flag is passed as given, so one call can list either regions that touch it or
     * regions that do not.
     */
    fun getRegionBorderUsa(isUsa: Boolean, number: Int): List<QuestionModel>? = regionDao.getRegionBorderUsa(isUsa, number, language)

    fun getRegionBorderUsaNotRegion(region: Int, border: Boolean): List<QuestionModel>? = regionDao.getRegionBorderUsaNotRegion(region, border, language)

}
