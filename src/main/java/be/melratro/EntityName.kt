/*
 * Wraps an entity name string in its own type, distinct from ColumnName.
 */
package be.melratro

@JvmInline
value class EntityName(val value: String)
