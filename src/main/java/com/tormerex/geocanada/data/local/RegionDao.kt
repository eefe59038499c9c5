package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface RegionDao {
    //GET THE REGIONS THAT SHARE A FRONTIER WITH THIS REGION
    @Query("select frontera as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a, flag as question from Regions " +
            "inner join Frontiers on id = idRegionB where idRegionA = :reg and " +
            "idRegionB <> :reg limit :limit")
    /**
     * Rows come from Frontiers, joined on the neighbour side (idRegionB). The region field holds
     * the frontera column, not an id. Self-pairs are skipped. With no ORDER BY, the first :limit
     * rows follow table order.
     */
    fun getRegionsBorder(reg: Int, limit: Int, language: String): List<QuestionModel>

    //GET REGIONS THAT BORDER WITH THE USA OR NOT
    @Query("select id, 4 as region, frontera as a, life as question from Regions " +
            "where border = :border order by RANDOM() limit :limit")
    /**
     * Room binds a Boolean as 1 or 0, so the border column must store booleans that way to match.
     */
    fun getRegionBorderUsa(border: Boolean, limit: Int, language: String): List<QuestionModel>

    //GET XXX REGIONS THAT HAVE THIS COMMON DATA
    @Query("select id, :region as region, " +
            "CASE WHEN :language = 'es' THEN regionES WHEN :language = 'fr' THEN " +
            "regionFR ELSE regionEN END " +
            "as a from Regions, CommonData as c " +
            "where c.idLocal = id and c.idQuestion = :questionType and " +
            "c.idRegion = :region and c.idLocal <> :region limit 3")
    /**
     * Returns regions whose CommonData row for this question has idRegion equal to :region,
     * excluding :region itself. At most 3, unordered.
     */
    fun getRegionWithSameCommonData(questionType: Int, region: Int, language: String): List<QuestionModel>

    //GET A REGION THAT BORDERS WITH THE USA OR NOT
    @Query("select id, 1 as region, frontera as a, region as question from Regions " +
            "where border = :border and id <> :region order by RANDOM() limit 3")
    /**
     * Excludes :region itself. Returns at most 3 random matches.
     */
    fun getRegionBorderUsaNotRegion(region: Int, border: Boolean, language: String): List<QuestionModel>

    //GET ANY OF THIS XXX REGION NOT THIS ONE
    @Query("select r.id, 1 as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
            "from Regions as r where r.id <> :reg and idCountry = 1 order by RANDOM() limit 3")
    /**
     * Distractors: up to 3 random idCountry 1 regions other than :reg.
     */
    fun getRegionNotRegion(reg: Int, language: String): List<QuestionModel>

    //GET REGION WITH THIS COMMON DATA
    @Query("select id, 1 as region, " +
            "CASE WHEN :language = 'es' THEN regionES WHEN :language = 'fr' THEN " +
            "regionFR ELSE regionEN END " +
            "as a from Regions, CommonData as c " +
            "where c.idLocal = id and c.idQuestion = :question " +
            "order by RANDOM() limit 1")
    /**
     * A region appears once per matching CommonData row, so regions with more rows are more likely
     * to be picked.
     */
    fun getRegionFromCommonData(question: Int, language: String): QuestionModel

    //GET XXX THIS REGION
    @Query("select id, :reg as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
            "from Regions where idCountry = 1 and id = :reg")
    /**
     * Returns no row when :reg is not an idCountry 1 region.
     */
    fun getRegionById(reg: Int, language: String): QuestionModel

    //GET REGION OF THIS TOWN
    @Query("select r.region as a from Regions as r, Towns as t " +
            "where r.id = t.idRegion and t.id = :town")
    /**
     * Selects only the a column, taken from the English-independent region column.
     */
    fun getRegionOfTown(town: Int, language: String): QuestionModel

    //GET THE REGIONS THAT SHARE A FRONTIER WITH ONE USA
    @Query("select frontera as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a, flag as question from Regions " +
            "inner join Frontiers on id = idRegionB where idRegionA = :borders and " +
            "idRegionB <> :borders and frontera = 'USA' limit 1")
    /**
     * Matches only neighbours whose frontera is exactly 'USA'. Limit 1 keeps the first in table
     * order.
     */
    fun getRegionWithBorders(borders: Int, language: String): QuestionModel

    //GET A RANDOM REGIONS
    @Query("select id, 1 as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a from Regions " +
            "where idCountry = 1 order by RANDOM() limit 1")
    fun getRegion(language: String): QuestionModel

    //GET THE REGIONS THAT SHARE AN RIVER WITH THIS ONE
    @Query("select CASE when r.idRegionA = :r then regiones.regionEN " +
            "else regionesbis.regionEN END as region," +
            " CASE when r.idRegionA = :r then regiones.flag else regionesbis.flag END as question, " +
            "CASE when r.idRegionA = :r then regiones.id else regionesbis.id END as a " +
            "from Regions, Rivers as ri, River_Region as r " +
            "LEFT JOIN Regions as regiones ON r.idRegionB = regiones.id " +
            "LEFT JOIN Regions as regionesbis ON r.idRegionA = regionesbis.id " +
            "where Regions.id = :r and (r.idRegionA = :r or r.idRegionB = :r) " +
            "and ri.id = r.idRiver and ri.hasRegions is true order by RANDOM() limit 1")
    /**
     * Each River_Region row pairs idRegionA with idRegionB. The CASE picks whichever side is not
     * :r, so the result names the other region. Here a holds that region's id and region holds its
     * English name whatever the language. Only River_Region rows that include :r count.
     */
    fun getRegionsFromRiver(r: Int, language: String): List<QuestionModel>

    //GET THE REGIONS THAT SHARE A FRONTIER WITH THIS REGION
    @Query("select frontera as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a, flag as question " +
            "from Regions inner join Frontiers on id = idRegionB " +
            "where idRegionA <> :reg and idRegionB <> :reg and " +
            "idRegionB not in (select idRegionB from Frontiers where idRegionA = :reg) limit :limit")
    /**
     * Excludes :reg and every region that borders it. A region can appear several
     * times, once per frontier row.
     */
    fun getRegionsNotBorder(reg: Int, limit: Int, language: String): List<QuestionModel>

    //GET THE REGIONS THAT DON'T SHARE AN RIVER WITH THIS ONE
    @Query("select id, :r as region, CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
            "from Regions as reg where reg.id <> :r and idCountry = 1 " +
            "and reg.id not in (select idRegionA from River_Region " +
            "where idRegionB = :r and has_rivers is true and idRegionA <> :r) " +
            "and reg.id not in (select idRegionB from River_Region " +
            "where idRegionA = :r and has_rivers is true " +
            "and idRegionB <> :r) order by RANDOM() limit 3")
    /**
     * Excludes :r and every region paired with it in River_Region, in either column, where
     * has_rivers is true. Room maps only the first of the up to 3 rows into the single result.
     */
    fun getRegionNotRiver(r: Int, language: String): QuestionModel

    //GET 1 REGION THAT HAS A COAST OR NOT
    @Query("select id, 1 as region, " +
            "CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a, flag as question " +
            "from Regions where idCountry = 1 and hasCoast = :coast order by RANDOM() limit :limit")
    /**
     * Only idCountry 1 regions whose hasCoast equals :coast, bound as 1 or 0.
     */
    fun getRegionsWithCoast(coast: Boolean, limit: Int, language: String): List<QuestionModel>

    //GET 1 REGION WITH TOWNS
    @Query("select id, 1 as region, " +
            "CASE WHEN :language = 'es' THEN regionES " +
            "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a, flag as question " +
            "from Regions where idCountry = 1 and hasTowns is true order by RANDOM() limit 1")
    fun getRegionWithTowns(language: String): QuestionModel

    //GET MORE HARD REGIONS WITH MORE AREA
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1" +
                " and area > (select area from Regions where id = :region)" +
                " and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Candidates have area strictly greater than :region's and must be neighbouring. If :region
     * has no area, the comparison with NULL is never true and nothing returns.
     */
    fun getRegionsMoreAreaHard(region: Int, language: String): List<QuestionModel>

    //GET MORE HARD REGIONS WITH LESS AREA
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1" +
                " and area < (select area from Regions where id = :region) order by RANDOM() limit 2"
    )
    /**
     * Considers every idCountry 1 region smaller than :region, not only neighbouring ones.
     */
    fun getRegionsLessAreaHard(region: Int, language: String): List<QuestionModel>

    //GET MORE EASY REGIONS WITH MORE AREA
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1 " +
                "and area > (select area from Regions where id = :region)" +
                " and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Candidates must be neighbouring and strictly larger than :region.
     */
    fun getRegionsMoreAreaEasy(region: Int, language: String): List<QuestionModel>

    //GET MORE EASY REGIONS WITH LESS AREA
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1 and area < (select area from Regions where id = :region) order by RANDOM() limit 2"
    )
    /**
     * Candidates must be strictly smaller than :region, chosen from all idCountry 1 regions.
     */
    fun getRegionsLessAreaEasy(region: Int, language: String): List<QuestionModel>

    //GET REGION BY AREA ASC
    @Query(
        "select r.id, 1 as region, CASE WHEN :language = 'es' THEN r.regionES " +
                "WHEN :language = 'fr' THEN r.regionFR ELSE r.regionEN END as a, " +
                "cast(ROUND(r.AREA) as int) || ' km²' as question from Regions as r where idCountry = 1 " +
                "and neighbouring is true order by r.area asc limit 1"
    )
    /**
     * Smallest neighbouring region. Its area is rounded into question, e.g. 5660.4 gives '5660
     * km²'.
     */
    fun getRegionByAreaAsc(language: String): QuestionModel

    //GET MORE HARD REGIONS WITH MORE POPULATION
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1" +
                " and population > (select population from Regions where id = :region)" +
                " and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Neighbouring regions strictly more populous than :region. Ties are excluded.
     */
    fun getRegionsMorePopulationHard(region: Int, language: String): List<QuestionModel>

    //GET REGION BY AREA DESC
    @Query(
        "select r.id, 1 as region, CASE WHEN :language = 'es' THEN r.regionES " +
                "WHEN :language = 'fr' THEN r.regionFR ELSE r.regionEN END as a, " +
                "cast(ROUND(r.AREA) as int) || ' km²' as question from Regions as r where idCountry = 1 " +
                "order by r.area desc limit 1"
    )
    /**
     * Largest idCountry 1 region, whether neighbouring or not.
     */
    fun getRegionByAreaDesc(language: String): QuestionModel

    //GET MORE HARD REGIONS WITH LESS POPULATION
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1" +
                " and population < (select population from Regions where id = :region)" +
                " and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Neighbouring regions strictly less populous than :region, picked at random.
     */
    fun getRegionsLessPopulationHard(region: Int, language: String): List<QuestionModel>

    //GET MORE EASY REGIONS WITH LESS POPULATION
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1 and population < " +
                "(select population from Regions where id = :region) " +
                "and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Same filter as getRegionsLessPopulationHard.
     */
    fun getRegionsLessPopulationEasy(region: Int, language: String): List<QuestionModel>

    //GET REGION BY POPULATION ASC
    @Query(
        "select r.id, 1 as region, CASE WHEN :language = 'es' THEN r.regionES " +
                "WHEN :language = 'fr' THEN r.regionFR ELSE r.regionEN END as a, " +
                "cast(r.population as int) || ' habitantes' as question from Regions as r where idCountry = 1 " +
                "and neighbouring is true order by r.population asc limit 1"
    )
    /**
     * Population is cast to an integer and suffixed, e.g. 160000 gives '160000 habitantes'. SQLite
     * sorts nulls first in ascending order, so a region with null population would win, and its
     * question would be null because NULL concatenation yields NULL.
     */
    fun getRegionByPopulationAsc(language: String): QuestionModel

    //GET MORE EASY REGIONS WITH MORE POPULATION
    @Query(
        "select id, :region as region, CASE WHEN :language = 'es' THEN regionES " +
                "WHEN :language = 'fr' THEN regionFR ELSE regionEN END as a " +
                "from Regions where id <> :region and idCountry = 1 and population > (select population from Regions where id = :region)" +
                " and neighbouring is true order by RANDOM() limit 2"
    )
    /**
     * Neighbouring regions strictly more populous than :region.
     */
    fun getRegionsMorePopulationEasy(region: Int, language: String): List<QuestionModel>

    //GET REGION BY POPULATION DESC
    @Query(
        "select r.id, 1 as region, CASE WHEN :language = 'es' THEN r.regionES " +
                "WHEN :language = 'fr' THEN r.regionFR ELSE r.regionEN END as a, " +
                "cast(ROUND(r.population) as int) || ' habitantes' as question from Regions as r where idCountry = 1 " +
                "order by r.population desc limit 1"
    )
    /**
     * Descending order puts nulls last, so a region with a population is chosen whenever one
     * exists.
     */
    fun getRegionByPopulationDesc(language: String): QuestionModel

    //GET MOUNTAIN FROM THIS REGION
    @Query(
        "select m.id, r.id as region, m.mountain as a from Mountains as m, Regions as r, Mountain_Region as mr " +
                "where r.id = :r AND mr.idRegion = r.id AND m.id = mr.idMountain AND mr.has_mountains is false " +
                "order by RANDOM()"
    )
    /**
     * Uses only Mountain_Region links whose has_mountains is false. There is no limit: all matches
     * come back in random order.
     */
    fun getRegionMountains(r: Int, language: String): List<QuestionModel>

    //GET REGION WHERE THIS MOUNTAIN APPEARS
    @Query("select r.id as a, r.regionEN as region, CASE WHEN :language = 'es' THEN r.regionES " +
            "WHEN :language = 'fr' THEN r.regionFR ELSE r.regionEN END as region from Regions as r, " +
            "Mountains as m, Mountain_Region as mr where m.id = :m and m.id = mr.idMountain " +
            "and r.id = mr.idRegion")
    /**
     * The a field carries the region id. When the mountain is linked to several regions, Room
     * keeps the first joined row.
     */
    fun getMountainWithRegion(m: Int, language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE RIVERS FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 8 order by RANDOM() limit 3")
    /**
     * Reads Questions of level 3 and category 8. The single-model return keeps only the first of
     * the 3 random rows.
     */
    fun getRegionWithRiver(language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE TOWNS FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 9 order by RANDOM() limit 3")
    /**
     * Same shape as getRegionWithRiver, using category 9.
     */
    fun getRegionWithCapital(language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE COMMON DATA FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 33 order by RANDOM() limit 3")
    /**
     * Same shape as getRegionWithRiver, using category 33 whatever questionType is passed.
     */
    fun getRegionWithCommonData(questionType: Int, language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE FLAG FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 13 order by RANDOM() limit 3")
    /**
     * Same shape as getRegionWithRiver, using category 13.
     */
    fun getRegionFlag(language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE MOTTO FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 12 order by RANDOM() limit 3")
    /**
     * Same shape as getRegionWithRiver, using category 12.
     */
    fun getRegionMotto(language: String): QuestionModel

    //GET 3 QUESTIONS ABOUT THE COAT FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 11 order by RANDOM() limit 3")
    /**
     * Same shape as getRegionWithRiver, using category 11.
     */
    fun getRegionCoat(language: String): QuestionModel

    //GET 2 QUESTIONS FROM A RANDOM REGION
    @Query("select id, 4 as region, CASE WHEN :language = 'es' THEN questionES " +
            "WHEN :language = 'fr' THEN questionFR ELSE questionEN END as q, CASE WHEN :language = 'es' THEN answerES " +
            "WHEN :language = 'fr' THEN answerFR ELSE answerEN END as a from Questions " +
            "where questionLevel = 3 and idCategory = 15 order by RANDOM() limit 2")
    /**
     * Category 15 with limit 2. Only the first row reaches the single result.
     */
    fun getRegionFromIsland(island: Int, language: String): QuestionModel
}
