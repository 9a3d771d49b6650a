/*
 * Asks on the terminal for a table name, an entity name and a run of columns, builds a Table,
 * passes it to the TableGenerator and writes the returned text to a file named after the table.
 * Each column may carry an optional reference, and a null from any required column prompt ends the
 * column list.
 */
package be.melratro

import com.github.ajalt.clikt.core.CliktCommand
import com.github.ajalt.clikt.core.UsageError
import java.io.File
import java.util.Locale

class GeneratorCommand(
    private val generator: TableGenerator,
) : CliktCommand() {
    /**
     * Returns null when the user declines or any later prompt yields null; the caller still builds
     * its column.
     */
    private fun promptReference(): Reference? {
        val shouldReference = prompt("Reference", "false") {
            it.toBoolean()
        } ?: return null
        if (!shouldReference) {
            return null
        }
        val tableName = prompt("Table name") {
            TableName(it)
        } ?: return null
        val referenceName = prompt("Reference Name") {
            ReferenceName(it)
        } ?: return null
        val entityName = prompt("Entity Name") {
            EntityName(it)
        } ?: return null
        return Reference(tableName, referenceName, entityName)
    }

    private fun promptColumn(): Column? {
        val name = prompt("Column name") {
            ColumnName(it)
        } ?: return null
        // Shows the type choices, and case does not matter because the match below ignores it.
        println(ColumnType.values().joinToString("|") { it.name.lowercase(Locale.getDefault()) })
        val type = prompt("Column type") { value ->
            ColumnType.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        } ?: return null
        val nullable = prompt("Nullable", "false") { it.toBoolean() } ?: return null
        val primaryKey = prompt("Primary key", "false") { it.toBoolean() } ?: return null
        val reference = promptReference()
        return Column(name, type, nullable, primaryKey, reference)
    }

    override fun run() {
        val tableName = prompt("Table name") {
            TableName(it)
        } ?: throw UsageError("Table Name Required")

        // Checks "s" before "Table", so "users" gives "userEntity" and "UserTable" gives
        // "UserEntity"; otherwise no default is offered.
        val defaultEntityName = when {
            tableName.value.endsWith("s") -> tableName.value.removeSuffix("s") + "Entity"
            tableName.value.endsWith("Table") -> tableName.value.removeSuffix("Table") + "Entity"
            else -> null
        }

        val entityName = prompt("Entity name", default = defaultEntityName) {
            EntityName(it)
        } ?: throw UsageError("Entity Name Required")

        // Keeps prompting for columns until one is left incomplete
        val columns = generateSequence {
            println()
            promptColumn()
        }.toList()

        val table = Table(tableName, entityName, columns)

        val generated = generator.invoke(table)
        val fileName = tableName.value + ".kt"
        // Creates or overwrites the file in the working directory.
        File(fileName).writeText(generated)
        println("\nGenerated output in $fileName")
    }
}
