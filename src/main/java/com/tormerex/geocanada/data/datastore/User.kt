package com.tormerex.geocanada.data.datastore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; a new user starts at level 1 with zero experience, 5
 * time jokers, 3 fifty-fifty jokers and 2 each of hint and answer jokers.
 */
@Parcelize
data class User (
    var idPlayGames: String? = null,
    var name: String = "",
    var login: Int = 0,
    var level: Int = 1,
    var experience: Int = 0,
    var jokerTime: Int = 5,
    var jokerFifty: Int = 3,
    var jokerHint: Int = 2,
    var jokerAnswer: Int = 2
): Parcelable
