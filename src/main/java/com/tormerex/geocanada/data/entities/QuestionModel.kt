/*
 * In-memory question with a name and an optional photo, not declared as a Room table; all three
 * fields are mutable.
 */
package com.tormerex.geocanada.data.entities

data class QuestionModel(
    var id: Int,
    var name: String,
    var photo: String?,
) {
    /**
     * Equality and hashCode use only id, so models with equal ids but different names or photos
     * count as one key in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as QuestionModel
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "QuestionModel(id=$id, name=$name, photo=$photo)"
    }
}
