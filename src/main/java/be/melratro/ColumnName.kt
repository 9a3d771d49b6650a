/*
 * Wraps a column name string in its own type, distinct from EntityName.
 */
package be.melratro

@JvmInline
value class ColumnName(val value: String)
