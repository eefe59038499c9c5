/*
 * Declares the Room database over the quiz tables and keeps one shared instance of it. getDatabase
 * builds that instance on its first call and returns the same object afterwards. Each abstract
 * accessor yields the DAO that Room generates for it.
 */
package com.tormerex.geocanada.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tormerex.geocanada.data.entities.FixedQuestion
import com.tormerex.geocanada.data.entities.Island
import com.tormerex.geocanada.data.entities.Mountain
import com.tormerex.geocanada.data.entities.MountainRange
import com.tormerex.geocanada.data.entities.Parameter
import com.tormerex.geocanada.data.entities.Question
import com.tormerex.geocanada.data.entities.Region
import com.tormerex.geocanada.data.entities.River
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.entities.Town

@Database(
    entities = [Island::class, Question::class, Mountain::class, MountainRange::class,
        Stat::class, River::class, Region::class, Town::class, Parameter::class, FixedQuestion::class],
    version = 1,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun questionsDao(): QuestionDao
    abstract fun commonQuestionDao(): CommonQuestionDao
    abstract fun regionsDao(): RegionDao
    abstract fun townsDao(): TownDao
    abstract fun riverDao(): RiverDao
    abstract fun islandDao(): IslandDao
    abstract fun mountainDao(): MountainDao
    abstract fun statDao(): StatDao
    abstract fun parameterDao(): ParameterDao
    abstract fun fixedQuestionsDao(): FixedQuestionDao

    companion object {
        /**
         * Volatile so that a write made under the lock is seen by threads taking the unlocked fast
         * path.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The null check is repeated inside the lock, so two threads racing on the first call
         * build only one database.
         */
        fun getDatabase(context: Context) = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(appContext: Context): AppDatabase {
            // Room copies database/geocanada.db from the assets only when the geocanada.db file
            // does not exist yet.
            return Room.databaseBuilder(appContext, AppDatabase::class.java, "geocanada.db")
                .createFromAsset("database/geocanada.db").build()
        }
    }
}
