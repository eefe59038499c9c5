/*
 * Reads river quiz data from Rivers. Most queries return the river name as a (es, fr or, for any
 * other code, en), the river id, and one attribute column as question. Queries that take a river
 * id fetch that river's attribute, while the random or id-excluding ones supply other rivers to
 * set beside it.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface RiverDao {
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, source as question " +
                "from Rivers where id = :river"
    )
    fun getSource(river: Int, language: String): QuestionModel

    /**
     * Filters on a single id, so the list holds at most one element.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, length as question " +
                "from Rivers where id = :river"
    )
    fun getRiverLengthOthers(river: Int, language: String): List<QuestionModel>

    /**
     * Always reads row 40. question is the sum of every river's length divided by 1385301, which
     * is integer division when both are integers, e.g. a sum of 3,000,000 gives 2.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, 40 as id, " +
                "((select sum(length) from Rivers)/1385301) as question " +
                "from Rivers where id = 40"
    )
    fun getRiverLength(language: String): QuestionModel

    /**
     * Selects no name column, only id and numberRegions as question.
     */
    @Query(
        "select id, numberRegions as question " +
                "from Rivers where id = :r"
    )
    fun getNumberRegions(r: Int): QuestionModel

    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, mouth as question " +
                "from Rivers where id = :river"
    )
    /**
     * The question field holds the mouth column of :river.
     */
    fun getMouth(river: Int, language: String): QuestionModel

    /**
     * Draws from every river, with its length as question.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, length as question from Rivers order by RANDOM() limit 1"
    )
    fun getRiver(level: Int, language: String): QuestionModel

    /**
     * At most one element, for :river, with the tributaries column as question.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, tributaries as question " +
                "from Rivers where id = :river"
    )
    fun getTributaryFromRiver(river: Int, tributaries: Int, language: String): List<QuestionModel>

    /**
     * Returns two random other rivers. id is set to :river on each row, so id names the target
     * while a names the other river.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, :river as id, tributaries as question " +
                "from Rivers where id <> :river order by RANDOM() limit 2"
    )
    fun getTributaryNotRiver(river: Int, tributaries: Int, level: Int, language: String): List<QuestionModel>

    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, hasTributaries as question " +
                "from Rivers where id = :river"
    )
    fun getRiverFromTributary(river: Int, language: String): QuestionModel

    /**
     * Random river of any kind with its hasTributaries flag; unlike getRiverWithTributary, no
     * filter applies.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, hasTributaries as question " +
                "from Rivers order by RANDOM() limit 1"
    )
    fun getRandomTributary(language: String): QuestionModel

    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, regions as question " +
                "from Rivers where id = :r"
    )
    fun getRiverFromRegion(r: Int, language: String): QuestionModel

    /**
     * Returns up to 3 other rivers, and only those whose hasRegions is true.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, regions as question " +
                "from Rivers where id <> :r and hasRegions is true order by RANDOM() limit 3"
    )
    fun getRiverNotRegion(r: Int, language: String): List<QuestionModel>

    /**
     * At most one element, for :river, with its mouth column as question.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, mouth as question " +
                "from Rivers where id = :river"
    )
    fun getMouthNotMouth(river: Int, language: String): List<QuestionModel>

    /**
     * Returns up to 3 random rivers other than :river, with no hasMouth filter.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, mouth as question " +
                "from Rivers where id <> :river order by RANDOM() limit 3"
    )
    fun getOtherRivers(river: Int, language: String): List<QuestionModel>

    /**
     * Only rivers with hasMouth true; question holds that flag.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, hasMouth as question " +
                "from Rivers where hasMouth is true order by RANDOM() limit 1"
    )
    fun getRiverWithMouth(level: Int, language: String): QuestionModel

    /**
     * Only rivers with hasTributaries true; question holds their tributaries column.
     */
    @Query(
        "select CASE WHEN :language = 'es' THEN ES " +
                "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, tributaries as question " +
                "from Rivers where hasTributaries is true order by RANDOM() limit 1"
    )
    fun getRiverWithTributary(level: Int, tributaries: Int, language: String): QuestionModel

    /**
     * Only rivers with hasRegions true; question holds their regions column.
     */
    @Query("select CASE WHEN :language = 'es' THEN ES " +
            "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, regions as question from Rivers where hasRegions is true order by RANDOM() limit 1")
    fun getRiverWithRegions(level: Int, regions: Int, language: String): QuestionModel

    /**
     * Returns :river only when its hasSource is true, otherwise an empty list.
     */
    @Query("select CASE WHEN :language = 'es' THEN ES " +
            "WHEN :language = 'fr' THEN FR ELSE EN END as a, id, source as question from Rivers where hasSource is true and id = :river")
    fun getSourceNotSource(river: Int, language: String): List<QuestionModel>
}
