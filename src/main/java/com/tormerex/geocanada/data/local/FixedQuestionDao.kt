/*
 * Draws unseen fixed questions by level. getFixedQuestion picks a random row whose viewed flag is
 * false, and incrementUse sets that flag so later draws skip the row.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionTest

@Dao
interface FixedQuestionDao {
    /**
     * Language 'es' or 'fr' selects those columns for q, a and h; any other code falls back to the
     * EN columns.
     */
    @Query(
        "select id, fixedQuestionLevel as level, " +
                "CASE WHEN :language = 'es' THEN questionES " +
                "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, " +
                "CASE WHEN :language = 'es' THEN answerES " +
                "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a, " +
                "CASE WHEN :language = 'es' THEN hintES " +
                "WHEN :language = 'fr' THEN hintFR ELSE hintEN END as h, " +
                "link, idCategory as fkCategory, idSubcategory as category, " +
                "fixedQuestionNumber, true as fixedQuestion " +
                "from FixedQuestions " +
                "where fixedQuestionLevel = :level and viewed is false " +
                "order by RANDOM() limit 1"
    )
    fun getFixedQuestion(level: Int, language: String): QuestionTest

    /**
     * Marks the row viewed; no use count is kept.
     */
    @Query("update FixedQuestions set viewed = true where id = :id")
    suspend fun incrementUse(id: Int)
}
