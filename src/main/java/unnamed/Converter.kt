/*
 * Contract for converting T to and from text, names and RideCategoryType records.
 */
package unnamed

interface Converter<T> {

    fun fromText(text: String): T

    fun serialize(value: T): String

    fun fromRecord(record: RideCategoryType): T

    fun fromName(name: String): T

    fun empty(): T

    fun normalize(value: T): T
}
