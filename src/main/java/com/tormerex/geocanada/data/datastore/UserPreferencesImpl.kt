/*
 * Stores user settings, the player profile, tournament counters, quiz topic choices and
 * achievement flags in one Preferences DataStore, and exposes each group as a Flow read from that
 * store. Writes go through DataStore edit blocks, and each edit block is applied atomically. Each
 * read property starts from the same data stream, which emits again after every edit to any key.
 * On an IOException it falls back to empty preferences, so the defaults apply, and it drops
 * repeated equal values. Readers and writers are linked only by literal key strings, so a key
 * spelled differently on one side reads back as its default.
 */
package com.tormerex.geocanada.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * The top-level delegate keeps a single DataStore per process for this file name, so every
 * UserPreferencesImpl created from any Context shares that instance.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

class UserPreferencesImpl(context: Context): UserPreferencesManager {


    private val dataStore: DataStore<Preferences> = context.dataStore


    override suspend fun saveBooleanValue(
        key: String,
        value: Boolean
    ) {
        // The key is built from the caller's string. For example, saveBooleanValue("rated", true)
        // writes the key that rateFlow reads, and rateFlow then emits rated = true.
        val preferenceKey = booleanPreferencesKey(key)
        dataStore.edit { preferences ->
            preferences[preferenceKey] = value
        }
    }

    // With no stored keys, as on a fresh install, this emits RateData(remind = true, rated =
    // false).
    override val rateFlow: Flow<RateData> = dataStore.data
        .catch {
            // A read failure is logged and replaced by empty preferences, so collectors receive
            // the defaults instead of a failed flow. Any other exception is rethrown and ends the
            // flow.
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            RateData(
                remind = preferences[booleanPreferencesKey("remindMeLater")] ?: true,
                rated = preferences[booleanPreferencesKey("rated")] ?: false,
            )
        }.distinctUntilChanged()


    // Calling saveIntValue with "tournamentsPlayed" or "recordTournament" feeds the two counter
    // flows below. Any other key name is stored, but none of the flows here reads it.
    override suspend fun saveIntValue(key: String, value: Int) {
        val preferenceKey = intPreferencesKey(key)
        dataStore.edit { preferences ->
            preferences[preferenceKey] = value
        }
    }


    // distinctUntilChanged matters because the data stream re-emits on every edit. Without it,
    // saving a topic would push the same tournament count again to collectors.
    override val tournamentsPlayed: Flow<Int> = dataStore.data
        .catch {
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[intPreferencesKey("tournamentsPlayed")] ?: 0
        }
        .distinctUntilChanged()


    // Reads 0 until a value is saved under "recordTournament".
    override val recordTournament: Flow<Int> = dataStore.data
        .catch {
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[intPreferencesKey("recordTournament")] ?: 0
        }
        .distinctUntilChanged()


    // idPlayGames stays null only while its key is absent, because saveUser writes "" for a null
    // id. After the first save, a null id therefore reads back as "" rather than null. Level and
    // experience default to 1, and the other numbers default to 0.
    override val user: Flow<User> = dataStore.data
        .catch {
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            User(
                 idPlayGames = preferences[stringPreferencesKey("User::id_play_games")],
                 name = preferences[stringPreferencesKey("User::name")] ?: "",
                 login = preferences[intPreferencesKey("User::login")] ?: 0,
                 level =  preferences[intPreferencesKey("User::level")] ?: 1,
                 experience =  preferences[intPreferencesKey("User::experience")] ?: 1,
                 jokerTime = preferences[intPreferencesKey("User::joker_time")] ?: 0,
                 jokerFifty = preferences[intPreferencesKey("User::joker_50")] ?: 0,
                 jokerHint = preferences[intPreferencesKey("User::joker_hint")] ?: 0,
                 jokerAnswer = preferences[intPreferencesKey("User::joker_answer")] ?: 0,
            )
        }.distinctUntilChanged()


    override suspend fun saveUser(user: User) {
        // All nine fields are written in one edit, so collectors of user never see a partly
        // updated profile. The key strings must match the reader above.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("User::id_play_games")] = user.idPlayGames ?: ""
            preferences[stringPreferencesKey("User::name")] = user.name
            preferences[intPreferencesKey("User::login")] = user.login
            preferences[intPreferencesKey("User::experience")] = user.experience
            preferences[intPreferencesKey("User::level")] = user.level
            preferences[intPreferencesKey("User::joker_time")] = user.jokerTime
            preferences[intPreferencesKey("User::joker_50")] = user.jokerFifty
            preferences[intPreferencesKey("User::joker_hint")] = user.jokerHint
            preferences[intPreferencesKey("User::joker_answer")] = user.jokerAnswer
        }
    }


    // Only general questions and regions default to true, so a new player starts with those two
    // topics and the other six off.
    override val topic: Flow<Topic> = dataStore.data
        .catch {
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            Topic(
                generalQuestions = preferences[booleanPreferencesKey("Topic::general")] ?: true,
                regions = preferences[booleanPreferencesKey("Topic::regions")] ?: true,
                towns = preferences[booleanPreferencesKey("Topic::towns")] ?: false,
                islands = preferences[booleanPreferencesKey("Topic::islands")] ?: false,
                mountains = preferences[booleanPreferencesKey("Topic::mountains")] ?: false,
                rivers = preferences[booleanPreferencesKey("Topic::rivers")] ?: false,
                interestPlaces = preferences[booleanPreferencesKey("Topic::places")] ?: false,
                geographical = preferences[booleanPreferencesKey("Topic::geographical")] ?: false,
            )
        }.distinctUntilChanged()


    // All eight flags are rewritten together, so a caller that wants to change one topic must pass
    // a full Topic with the rest unchanged.
    override suspend fun saveTopic(topics: Topic) {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey("Topic::general")]  = topics.generalQuestions
            preferences[booleanPreferencesKey("Topic::regions")]  = topics.regions
            preferences[booleanPreferencesKey("Topic::towns")]  = topics.towns
            preferences[booleanPreferencesKey("Topic::islands")]  = topics.islands
            preferences[booleanPreferencesKey("Topic::mountains")]  = topics.mountains
            preferences[booleanPreferencesKey("Topic::rivers")]  = topics.rivers
            preferences[booleanPreferencesKey("Topic::places")]  = topics.interestPlaces
            preferences[booleanPreferencesKey("Topic::geographical")]  = topics.geographical
        }
    }


    // The list index is the contract with its consumers: 0 to 3 are the question wins, 4 to 6 the
    // tournaments played, 7 to 10 the error-free wins, 11 AC_FAIL_ALL, and 12 to 15 the wins
    // without jokers. This class has no dedicated setter for these keys, so they can only be
    // written through saveBooleanValue with the exact same strings, and a missing key reads as
    // false.
    override val achievementStatus: Flow<List<Boolean>> = dataStore.data
        .catch {
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->

           listOf(
                // 16 achievements
               preferences[booleanPreferencesKey("AC_WIN_10_QUESTIONS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_25_QUESTIONS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_50_QUESTIONS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_100_QUESTIONS")] ?: false,

               preferences[booleanPreferencesKey("AC_PLAY_1_TOURNAMENT")] ?: false,
               preferences[booleanPreferencesKey("AC_PLAY_50_TOURNAMENT")] ?: false,
               preferences[booleanPreferencesKey("AC_PLAY_100_TOURNAMENT")] ?: false,

               preferences[booleanPreferencesKey("AC_WIN_10_NO_ERROR")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_25_NO_ERROR")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_50_NO_ERROR")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_100_NO_ERROR")] ?: false,

               preferences[booleanPreferencesKey("AC_FAIL_ALL")] ?: false,

               preferences[booleanPreferencesKey("AC_WIN_10_NO_JOKERS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_25_NO_JOKERS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_50_NO_JOKERS")] ?: false,
               preferences[booleanPreferencesKey("AC_WIN_100_NO_JOKERS")] ?: false,
           )
        }.distinctUntilChanged()
}
