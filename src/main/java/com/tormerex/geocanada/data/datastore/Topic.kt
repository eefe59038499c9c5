/*
 * Immutable set of eight independent boolean flags, one for each topic, written back whole through
 * saveTopic.
 */
package com.tormerex.geocanada.data.datastore

data class Topic(
    val generalQuestions: Boolean,
    val regions: Boolean,
    val towns: Boolean,
    val islands: Boolean,
    val mountains: Boolean,
    val rivers: Boolean,
    val interestPlaces: Boolean,
    val geographical: Boolean
)
