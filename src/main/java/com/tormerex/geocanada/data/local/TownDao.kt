/*
 * Turns Towns, usually joined to Regions, into QuestionModel quiz items whose a is normally a town
 * name. Rank bounds decide which towns take part: range queries keep ranks strictly between
 * rankMin and rankMax, and the extreme, area and population queries require rank above 1. Target
 * queries pick one town or capital. The distractor queries then take that town's id as t and
 * return up to two towns strictly above or below its area or population. Joins are written as
 * inner join with the condition in where, which SQLite treats as a plain join.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface TownDao {
    //GET THE CAPITAL, GET ONLY REGIONAL CAPITALS
    @Query(
        "select t.id, r.id as region, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "t.idRegion = :reg and t.capital is true and t.rank > 1 order by rank DESC limit 1"
    )
    /**
     * Picks the capital of :reg, the highest-ranked above rank 1 should there be several.
     */
    fun getCapital(reg: Int): QuestionModel

    //GET A RANDOM TOWN ANY REGION BUT TERRITORIES
    @Query(
        "select t.id, r.id as region, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "t.rank > 2 and t.capital is false and r.idCountry <> 2 " +
                "order by RANDOM() limit 1"
    )
    /**
     * Random non-capital town of rank above 2 from a region whose idCountry is not 2; region
     * carries that region's id.
     */
    fun getTownFlag(): QuestionModel

    //GET THE MOST POPULATED TOWN, GET ONLY REGIONAL CAPITALS
    @Query(
        "select a.id, 1 as region, a.a as a, a.region as question " +
                "from " +
                "(select t.id, r.id as region, t.town as a, t.population as population, " +
                "r.region || ' - ' || t.population || ' ' || \"habitantes\" as \"region\" from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 and t.IdRegion <> 14 UNION ALL " +
                "select t.id, 14 as region, t.town as a, t.population as population, " +
                "\"Country\" || ' - ' || t.population || ' ' || \"habitantes\" " +
                "as \"region\" from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 and t.IdRegion = 14) AS a " +
                "order by population DESC LIMIT 1"
    )
    /**
     * The union labels towns outside region 14 with their region name and region-14 towns with
     * 'Country', e.g. population 12000 in region R gives 'R - 12000 habitantes'. The outer query
     * keeps the most populated town. Nulls sort last in descending order, so a null population is
     * reached only when every population is null.
     */
    fun getTownByPopulationDesc(): QuestionModel

    //GET THE LESS POPULATED ONE, GET ONLY REGIONAL CAPITALS UNION A CAPITAL FROM SPECIAL TERRITORIES
    @Query(
        "select a.id, 1 as region, a.a as a, a.region as question " +
                "from " +
                "(select t.id, r.id as region, t.town as a, t.population as population, " +
                "r.region || ' - ' || t.population || ' ' || \"habitantes\" as \"region\" from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 and t.population IS NOT null " +
                "and t.IdRegion <> 14 UNION ALL " +
                "select t.id, 14 as region, t.town as a, t.population as population, " +
                "\"Country\" || ' - ' || t.population || ' ' || \"habitantes\" " +
                "as \"region\" from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 and t.population IS NOT null " +
                "and t.IdRegion = 14) AS a " +
                "order by population ASC LIMIT 1"
    )
    /**
     * Null populations are filtered in both halves because ascending order would put them first.
     * The row with the smallest population across both halves wins.
     */
    fun getTownByPopulationAsc(): QuestionModel

    //GET THE BIGGEST AREA TOWN, GET ONLY REGIONAL CAPITALS
    @Query(
        "select t.id, r.id as region, t.town as a, r.region as question from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 order by area DESC LIMIT 1"
    )
    /**
     * Largest-area town of rank above 1 in an idCountry 1 region, with the region name as
     * question. Null areas sort last in descending order.
     */
    fun getTownByAreaDesc(): QuestionModel

    //GET THE SMALLEST AREA TOWN, GET ONLY REGIONAL CAPITALS
    @Query(
        "select t.id, r.id as region, t.town as a, r.region as question from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 1 and t.area IS NOT null order by area ASC LIMIT 1"
    )
    /**
     * Null areas are filtered out because ascending order would otherwise place them first.
     */
    fun getTownByAreaAsc(): QuestionModel

    //GET TOWNS FROM THIS REGION THAT ARE NOT THE CAPITAL
    @Query(
        "select t.id, :r as region, t.town as a from Towns as t where t.idRegion = :r and t.capital is false " +
                "and t.rank > :rankMin and t.rank < :rankMax order by RANDOM() limit :limit"
    )
    /**
     * Bounds are exclusive: rankMin 1 and rankMax 4 keep ranks 2 and 3. Capitals are skipped, and
     * up to :limit rows come back with :r as region.
     */
    fun getTownsFromRegion(r: Int, rankMin: Int, rankMax: Int, limit: Int): List<QuestionModel>


    //GET THE TOWNS WHICH REGION IS NOT THE ONE FOR THE TOWN
    @Query(
        "select t.id, r.id as region, r.region as a from Regions AS r inner join " +
                "(select t.* from Towns as t order by RANDOM() limit 20) as t " +
                "where t.idRegion = r.id and t.capital is false and t.idRegion <> " +
                ":r and t.rank > :rankMin and t.rank < :rankMax order by RANDOM() limit :limit"
    )
    /**
     * Only 20 random towns are sampled before the filters run, so fewer than :limit rows can come
     * back even when more towns qualify. Here a is the region name and region is the region id.
     */
    fun getTownsNotRegion(r: Int, rankMin: Int, rankMax: Int, limit: Int): List<QuestionModel>


    //GET A CAPITAL FROM A REGION THAT IS NOT THIS ONE
    @Query(
        "select t.id, :reg as region, t.town as a, r.region as question from Towns as t " +
                "inner join Regions as r where t.capital is true and " +
                "t.idRegion <> :reg and t.idRegion = r.id order by RANDOM() limit 3"
    )
    /**
     * Returns up to 3 random capitals outside :reg. Each row carries :reg as region and the
     * capital's own region name as question.
     */
    fun getTownNotCapital(reg: Int, town: Int): List<QuestionModel>


    //GET TOWNS THAT ARE NOT THIS ONE
    @Query(
        "select t.id, :town as region, t.town as a from Towns as t where " +
                ":town <> t.id " +
                "order by RANDOM() limit :limit"
    )
    /**
     * Returns up to :limit random towns of any region and rank, each with :town echoed as region.
     */
    fun getTownNotTown(town: Int, limit: Int): List<QuestionModel>


    //GET CAPITALS FROM OTHER REGIONS
    @Query(
        "select t.id, t.id as region, t.town as a from Towns as t where t.rank = :rank " +
                "and t.id <> :town order by RANDOM() limit 3"
    )
    /**
     * Returns up to 3 towns whose rank equals :rank exactly, excluding :town; region repeats each
     * town's own id.
     */
    fun getTownNotCapitalOthers(town: Int, rank: Int): List<QuestionModel>

    /**
     * Picks one random town with rank strictly between the bounds, e.g. 2 and 5 allow ranks 3 and
     * 4; region repeats the town's id.
     */
    @Query("select t.id, t.id as region, t.town as a from Towns as t " +
            "where t.rank > :rankMin and t.rank < :rankMax " +
            "order by RANDOM() limit 1")
    fun getTownByRank(rankMin: Int, rankMax: Int): QuestionModel


    //GET MORE HARD TOWNS WITH MORE AREA
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.area > (select t.area from Towns as t where t.id = :t) and " +
                "t.rank > 1 order by RANDOM() limit 2"
    )
    /**
     * Names come from the union of two sets: idCountry 1 towns outside region 14 with rank above
     * 0, and the target :t itself. UNION also drops duplicate id and name pairs. NOT LIKE keeps
     * only pairs whose names differ, ignoring ASCII case. Candidates need rank above 1 and an area
     * strictly above the target's, so a null target area qualifies nothing.
     */
    fun getTownsMoreAreaHard(t: Int): List<QuestionModel>


    //GET MORE HARD TOWNS WITH LESS AREA
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.area < (select t.area from Towns as t where t.id = :t) and " +
                "t.rank > 1 order by RANDOM() limit 2"
    )
    /**
     * Same construction with area strictly below the target's; two rows are drawn at random.
     */
    fun getTownsLessAreaHard(t: Int): List<QuestionModel>


    //GET EASIER TOWNS WITH MORE AREA
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.area > (select t.area from Towns as t where t.id = :t) and " +
                "t.rank > 1 order by t.area DESC limit 2"
    )
    /**
     * Sorts by descending area instead of at random, so the rows come from the largest areas above
     * the target.
     */
    fun getTownsMoreAreaEasy(t: Int): List<QuestionModel>


    //GET EASIER TOWNS WITH LESS AREA
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.area < (select t.area from Towns as t where t.id = :t) and " +
                "t.rank > 1 order by t.area ASC limit 2"
    )
    /**
     * Sorts by ascending area, so the rows come from the smallest areas below the target.
     */
    fun getTownsLessAreaEasy(t: Int): List<QuestionModel>


    //GET MORE HARD TOWNS WITH MORE POPULATION
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.population > (select t.population from Towns as t where t.id = :t) and " +
                "t.rank > 1 and t.population IS NOT NULL order by RANDOM() limit 2"
    )
    /**
     * Population counterpart of the hard area queries: strictly greater population than the
     * target's, rank above 1, nulls excluded, two rows drawn at random.
     */
    fun getTownsMorePopulationHard(t: Int): List<QuestionModel>


    //GET MORE HARD TOWNS WITH LESS POPULATION
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.population < (select t.population from Towns as t where t.id = :t) and " +
                "t.rank > 1 and t.population IS NOT NULL order by RANDOM() limit 2"
    )
    /**
     * Keeps strictly smaller populations than the target's; a target whose population is null
     * yields an empty list.
     */
    fun getTownsLessPopulationHard(t: Int): List<QuestionModel>


    //GET EASIER TOWNS WITH MORE POPULATION
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.population > (select t.population from Towns as t where t.id = :t) and " +
                "t.rank > 1 and t.population IS NOT NULL order by t.area DESC limit 2"
    )
    /**
     * Uses the same candidate filter as the hard more-population query.
     */
    fun getTownsMorePopulationEasy(t: Int): List<QuestionModel>


    //GET EASIER TOWNS WITH LESS POPULATION
    @Query(
        "select t.id, :t as region, a.a as a from ( " +
                "select t.id, t.town as a from Towns " +
                "as t inner join Regions as r where t.idRegion = r.id and " +
                "r.idCountry = 1 and t.rank > 0 and t.IdRegion <> 14 UNION " +
                "select t.id, t.town as a from Towns " +
                "as t where t.id = :t) AS a inner join Towns as t where " +
                "a.a not like t.town and t.population < (select t.population from Towns as t where t.id = :t) and " +
                "t.rank > 1 and t.population IS NOT NULL order by t.area ASC limit 2"
    )
    /**
     * Uses the same candidate filter as the hard less-population query.
     */
    fun getTownsLessPopulationEasy(t: Int): List<QuestionModel>
}
