/*
 * Queries Questions for whether a hint exists and for random sets of quiz questions in the
 * requested language.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface QuestionDao {
    //GET HINT IF EXISTS
    @Query("select hintEN IS NOT NULL as h from Questions where id = :id")
    fun getHint(id: Int): Boolean

    //GET QUESTIONS FROM THIS LEVEL FOR THE REGIONS
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = :level and idCategory in (:categories) order by RANDOM() limit 4")
    /**
     * Returns up to 4 random questions at :level whose idCategory is in the list; an empty list
     * matches nothing.
     */
    fun getQuestionsLevel(level: Int, categories: List<Int>, language: String): List<QuestionModel>
}
