/*
 * Turns CommonData rows into QuestionModel entries: one region's value, other regions for a
 * question type, or a random non-null value.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface CommonQuestionDao {
    //GET COMMON DATA FROM THIS REGION
    @Query(
        "select c.id, 4 as region, c.translation as a " +
                "from CommonData as c where c.idRegion = :region and c.idQuestion = :question"
    )
    /**
     * region is the constant 4 whatever :region is, and a holds the translation column.
     */
    fun getCommonDataFromRegion(region: Int, question: Int): QuestionModel

    //GET OTHER REGION WITH THIS COMMON DATA
    @Query(
        "select c.id, 1 as region, r.region as a " +
                "from CommonData as c, Regions as r " +
                "where c.idLocal <> :region and c.idRegion = r.id and " +
                "c.idQuestion = :questionType limit 3"
    )
    /**
     * Returns at most 3 rows, with region set to 1 and a set to the joined region name. With no
     * order by, SQLite decides which rows come back.
     */
    fun getCommonDataFromAnotherRegion(questionType: Int, region: Int): List<QuestionModel>

    //GET COMMON DATA FROM ANY REGION
    @Query(
        "select c.id, 4 as region, c.translation as a " +
                "from CommonData as c " +
                "where c.idQuestion = :questionType and c.translation IS NOT NULL " +
                "order by RANDOM() limit 1 "
    )
    fun getCommonData(questionType: Int): QuestionModel
}
