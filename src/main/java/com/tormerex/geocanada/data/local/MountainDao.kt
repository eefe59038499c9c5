package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import com.tormerex.geocanada.data.entities.QuestionModel

@Dao
interface MountainDao {
    //GET A MOUNTAIN
    @Query("select m.id, 1 as region, mountain as a, mr.mountainRange as question " +
            "from Mountains as m, MountainRanges as mr where " +
            "m.idMountainRange = mr.id and firstAscent < :userLevel " +
            "order by RANDOM() limit 1")
    /**
     * Names come from single columns, so the text is the same for every language. Only mountains
     * with firstAscent below the number passed as userLevel qualify.
     */
    fun getMountain(userLevel: Int, language: String): QuestionModel

    //GET A MOUNTAIN
    @Query("select m.id, 1 as region, m.mountain as a, cast(ROUND(m.height, 0) as " +
            "int) || ' m' as question " +
            "from Mountains as m order by RANDOM() limit 1")
    /**
     * Picks one random mountain and puts its rounded height into question, e.g. 5959.4 gives
     * '5959 m'.
     */
    fun getMountainByHeightDesc(language: String): QuestionModel

    //GET MOUNTAIN FROM THAT MOUNTAIN RANGE
    @Query("select m.id, :mr as region, m.mountain as a, mr.mountainRange as question "+
            "from Mountains as m, MountainRanges as mr where m.idMountainRange = " +
            ":mr and firstAscent < :level and m.idMountainRange = mr.id " +
            "order by RANDOM() limit 1 ")
    /**
     * Returns no row when the range has no mountain with firstAscent below :level.
     */
    fun getMountainFromMountainRange(mr: Int, level: Int, language: String): QuestionModel

    //GET MOUNTAINS NOT FROM THAT MOUNTAIN RANGE
    @Query("select m.id, :mr as region, m.mountain as a " +
            "from Mountains as m where m.idMountainRange <> :mr and firstAscent < :level " +
            "order by RANDOM() limit 3")
    /**
     * Up to 3 random mountains outside :mr. The region field echoes :mr.
     */
    fun getMountainNotMountainRange(mr: Int, level: Int, language: String): List<QuestionModel>

    //GET MOUNTAIN RANGE OF THIS MOUNTAIN
    @Query("select m.id, :mountain as region, mr.mountainRange as a " +
            "from Mountains as m, MountainRanges as mr where " +
            "m.idMountainRange = mr.id and m.id = :mountain")
    /**
     * One row when :mountain exists and its idMountainRange matches a MountainRanges row.
     * Otherwise there is no row.
     */
    fun getMountainRangeFromMountain(mountain: Int, language: String): QuestionModel

    //GET RANDOM MOUNTAIN RANGE
    @Query("select id, 1 as region, mountainRange as a " +
            "from MountainRanges " +
            "order by RANDOM() limit 1")
    fun getMountainRange(level: Int, language: String): QuestionModel

    //GET MOUNTAIN RANGES THAT ARE NOT THIS ONE
    @Query("select id, 1 as region, mountainRange as a " +
            "from MountainRanges " +
            "where id <> :mr order by RANDOM()")
    /**
     * There is no limit: every other range comes back, in random order.
     */
    fun getMountainRangeNotMountainRange(mr: Int, language: String): List<QuestionModel>

    //GET MORE HARDER MOUNTAINS WITH LESS HEIGHT
    @Query("select id, :mount as region, mountain as a " +
            "from Mountains where id <> :mount and firstAscent < 1978 " +
            "and height < (select height from Mountains " +
            "where id = :mount) order by RANDOM() limit 2")
    /**
     * Only mountains with firstAscent before 1978 are candidates. Picks 2 that are strictly shorter
     * than :mount.
     */
    fun getMountainsLessHeightHard(mount: Int,language: String): List<QuestionModel>

    //GET MORE EASY MOUNTAINS WITH LESS HEIGHT
    @Query("select id, :mount as region, mountain as a " +
            "from Mountains where id <> :mount and firstAscent < 1978 " +
            "and height < (select height from Mountains " +
            "where id = :mount) order by RANDOM() limit 2")
    /**
     * Same cut-off as above, but keeps mountains strictly shorter than :mount.
     */
    fun getMountainsLessHeightEasy(mount: Int, language: String): List<QuestionModel>
}
