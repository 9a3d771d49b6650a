/*
 * Checks TableGenerator alone by building the Table model directly and invoking the generator as a
 * function, so no prompts or files are involved; the expected text fixes the exact layout, blank
 * lines and trailing newline.
 */
package be.melratro

import kotlin.test.Test
import kotlin.test.assertEquals

class TableGeneratorTest {
    @Test
    fun `generates the table class and entity interface`() {
        val table = Table(
            TableName("books"),
            EntityName("Book"),
            listOf(
                Column(ColumnName("id"), ColumnType.LONG, nullable = false, primaryKey = true),
                Column(ColumnName("title"), ColumnType.VARCHAR, nullable = true, primaryKey = false)
            )
        )

        // LONG maps to long and Long, the primary key adds primaryKey(), and nullable VARCHAR
        // shows as String? only in the entity.
        assertEquals(
            """
            |internal open class books(alias: String?) : Table<Book>("books", alias) {
            |    companion object : books(null)
            |
            |    override fun aliased(alias: String) = books(alias)
            |
            |    val id = long("id").primaryKey().bindTo { it.id }
            |    val title = varchar("title").bindTo { it.title }
            |}
            |
            |internal interface Book : Entity<Book> {
            |    companion object : Entity.Factory<Book>()
            |
            |    var id: Long
            |    var title: String?
            |}
            |""".trimMargin(),
            TableGenerator()(table)
        )
    }
}
