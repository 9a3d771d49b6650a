/*
 * Turns a Table into Kotlin source text for Ktorm: an open table class with one column property
 * per column, then an entity interface with one var per column. Both parts walk the same column
 * list in the same order, so each column gives one line in each part.
 */
package be.melratro

public class TableGenerator {
    public operator fun invoke(table: Table): String {
        val (tableName, entityName, columns) = table

        return buildString {
            // For example, table ORDERS with entity Order gives class ORDERS(alias: String?) :
            // Table<Order>("ORDERS", alias), so the SQL name is the table name itself.
            append("internal open class ").append(tableName.value).append("(alias: String?) : Table<")
                .append(entityName.value).append(">(\"").append(tableName.value).append("\", alias) {\n")
            append("    companion object : ").append(tableName.value).append("(null)\n\n")
            append("    override fun aliased(alias: String) = ").append(tableName.value).append("(alias)\n\n")
            // The four leading spaces indent the first column and the join separator indents the
            // rest; with no columns the body holds only those spaces.
            append("    %s".format(columns.joinToString("\n    ") { column ->
                buildString {
                    val (name, type, _, primaryKey, reference) = column
                    append("val ").append(name.value).append(" = ")
                    append(type.ktormType).append("(\"").append(name.value).append("\")")
                    if (primaryKey) {
                        append(".primaryKey()")
                    }
                    // A referencing column points at the referenced table and its referenceName
                    // property, and gets no bindTo to its own name.
                    if (reference != null) {
                        append(".references(").append(reference.tableName.value)
                        append(") { it.").append(reference.referenceName.value).append(" }")
                    } else {
                        append(".bindTo { it.").append(name.value).append(" }")
                    }
                }
            }))
            append("\n}\n\n")

            append("internal interface ").append(entityName.value).append(" : Entity<").append(entityName.value)
            append("> {\n")
            append("    companion object : Entity.Factory<").append(entityName.value).append(">()\n\n")
            append("    %s".format(columns.joinToString("\n    ") { column ->
                buildString {
                    val (name, type, nullable, _, reference) = column
                    // A reference column becomes a var of the referenced entity type named by
                    // referenceName, matching the references lambda above.
                    if (reference != null) {
                        append("var ").append(reference.referenceName.value).append(": ")
                        append(reference.entityName.value)
                    } else {
                        append("var ").append(name.value).append(": ")
                        append(type.kotlinType)
                    }
                    // Nullability only changes the entity property type; the table column line
                    // ignores it.
                    if (nullable) {
                        append("?")
                    }
                }
            }))
            append("\n}\n")
        }
    }
}
