/*
 * Wraps the table name string, typed apart from other name strings.
 */
package be.melratro

@JvmInline
public value class TableName(public val value: String)
