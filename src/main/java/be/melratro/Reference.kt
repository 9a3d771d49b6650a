/*
 * Names the table, reference and entity that a column refers to.
 */
package be.melratro

data class Reference(
    val tableName: TableName,
    val referenceName: ReferenceName,
    val entityName: EntityName
)
