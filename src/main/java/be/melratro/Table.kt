/*
 * Describes one table: its name, entity name and ordered columns.
 */
package be.melratro

public data class Table(
    val name: TableName,
    val entityName: EntityName,
    val columns: List<Column>
)
