/*
 * Builds island quiz items as QuestionModel rows, with a holding the island name in es, fr or, for
 * any other code, en. Single-row queries pick a target island at random or by extreme area. The
 * list queries then return up to two distractors whose area is strictly below or above the
 * target's. They never return the target itself or an island of region 14, and they echo the
 * target id back in region.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface IslandDao {
    //GET A RANDOM ISLAND
    @Query(
        "select id, 1 as region, CASE WHEN :language = 'es' THEN islandES " +
                "WHEN :language = 'fr' THEN islandFR ELSE islandEN END as a, " +
                "cast(ROUND(AREA) as int) || ' km²' as question from Islands order by RANDOM() limit 1"
    )
    /**
     * Any island can be drawn, region 14 included. question is the area rounded to an integer plus
     * ' km²', e.g. 8500.6 becomes '8501 km²'.
     */
    fun getIsland(userLevel: Int, language: String): QuestionModel

    //GET ISLAND WITH BIGGEST AREA
    @Query(
        "select i.id, 1 as region, CASE WHEN :language = 'es' THEN i.islandES " +
                "WHEN :language = 'fr' THEN i.islandFR ELSE i.islandEN END as a, r.region " +
                "from Islands as i, Regions as r " +
                "where i.idRegion <> 14 and i.idRegion = r.id order by AREA desc limit 1"
    )
    /**
     * Keeps the first island outside region 14 after sorting by AREA descending; when areas tie,
     * SQLite decides which one comes first.
     */
    fun getIslandByAreaDesc(language: String): QuestionModel

    //GET ISLAND WITH SMALLEST AREA
    @Query(
        "select i.id, 1 as region, CASE WHEN :language = 'es' THEN i.islandES " +
                "WHEN :language = 'fr' THEN i.islandFR ELSE i.islandEN END as a, r.region " +
                "from Islands as i, Regions as r " +
                "where i.idRegion <> 14 and i.idRegion = r.id order by AREA asc limit 1"
    )
    /**
     * Same filter sorted ascending, which gives the smallest island outside region 14.
     */
    fun getIslandByAreaAsc(language: String): QuestionModel

    //GET ISLAND FROM NO POPULATEN REGION
    @Query(
        "select i.id, 1 as region, CASE WHEN :language = 'es' THEN i.islandES " +
                "WHEN :language = 'fr' THEN i.islandFR ELSE i.islandEN END as a, r.region " +
                "from Islands as i, Regions as r " +
                "where i.idRegion = 14 and i.idRegion = r.id order by RANDOM() limit 1"
    )
    /**
     * limit 1 caps this list at one element, and the list is empty when region 14 has no islands.
     */
    fun getIslandNoPopulated(language: String): List<QuestionModel>

    //GET ISLAND FROM POPULATEN REGION
    @Query(
        "select i.id, 1 as region, CASE WHEN :language = 'es' THEN i.islandES " +
                "WHEN :language = 'fr' THEN i.islandFR ELSE i.islandEN END as a, r.region " +
                "from Islands as i, Regions as r " +
                "where i.idRegion <> 14 and i.idRegion = r.id order by RANDOM() limit 1"
    )
    fun getIslandPopulated(language: String): QuestionModel

    //GET MORE EASY ISLANDS WITH LESS AREA
    @Query(
        "select id, :isl as region, CASE WHEN :language = 'es' THEN islandES " +
                "WHEN :language = 'fr' THEN islandFR ELSE islandEN END as a " +
                "from Islands where id <> :isl and idRegion <> 14 and area < (select area from Islands " +
                "where id = :isl) order by RANDOM() limit 2"
    )
    /**
     * Returns up to 2 random smaller islands, fewer when not enough qualify. If :isl matches no
     * row, the subquery yields null, no comparison holds and the list is empty.
     */
    fun getIslandsLessAreaEasy(isl: Int, language: String): List<QuestionModel>

    //GET MORE HARD ISLANDS WITH LESS AREA
    @Query(
        "select id, :isl as region, CASE WHEN :language = 'es' THEN islandES " +
                "WHEN :language = 'fr' THEN islandFR ELSE islandEN END as a " +
                "from Islands where id <> :isl and idRegion <> 14 and area < (select area from Islands " +
                "where id = :isl) order by RANDOM() limit 2"
    )
    /**
     * Same filters as getIslandsLessAreaEasy: keeps islands strictly smaller than :isl.
     */
    fun getIslandsLessAreaHard(isl: Int, language: String): List<QuestionModel>

    //GET MORE EASY ISLANDS WITH BIGGER AREA
    @Query(
        "select id, :isl as region, CASE WHEN :language = 'es' THEN islandES " +
                "WHEN :language = 'fr' THEN islandFR ELSE islandEN END as a " +
                "from Islands where id <> :isl and idRegion <> 14 and area > (select area from Islands " +
                "where id = :isl) order by RANDOM() limit 2"
    )
    /**
     * For a 500 km² target only areas above 500 qualify. An island of exactly 500 km² is excluded
     * both here and by the less-area queries.
     */
    fun getIslandsMoreAreaEasy(isl: Int, language: String): List<QuestionModel>

    //GET MORE HARD ISLANDS WITH BIGGER AREA
    @Query(
        "select id, :isl as region, CASE WHEN :language = 'es' THEN islandES " +
                "WHEN :language = 'fr' THEN islandFR ELSE islandEN END as a " +
                "from Islands where id <> :isl and idRegion <> 14 and area > (select area from Islands " +
                "where id = :isl) order by RANDOM() limit 2"
    )
    /**
     * Keeps islands strictly larger than :isl. Fewer than 2 come back when not enough qualify.
     */
    fun getIslandsMoreAreaHard(isl: Int, language: String): List<QuestionModel>
}
