/*
 * Contract for stored preferences, where reads are Flows that callers collect and writes are
 * suspend functions called from a coroutine.
 */
package com.tormerex.geocanada.data.datastore

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
interface UserPreferencesManager {

    val topic: Flow<Topic>

    val user: Flow<User>

    val tournamentsPlayed: Flow<Int>

    val rateFlow: Flow<RateData>

    val achievementStatus: Flow<List<Boolean>>

    val recordTournament: Flow<Int>

    suspend fun saveUser(user: User)

    suspend fun saveTopic(topics: Topic)

    /**
     * Single int or boolean values are written under a caller-supplied string key.
     */
    suspend fun saveIntValue(key: String, value: Int)

    suspend fun saveBooleanValue(key: String, value: Boolean)

}
