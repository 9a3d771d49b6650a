/*
 * Holds one column's name, type, nullability, primary-key flag and optional reference.
 */
package be.melratro

data class Column(
    val name: ColumnName,
    val type: ColumnType,
    val nullable: Boolean,
    val primaryKey: Boolean,
    val reference: Reference? = null
)
