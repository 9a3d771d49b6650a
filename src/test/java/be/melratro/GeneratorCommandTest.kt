/*
 * Drives GeneratorCommand end to end, feeding answers through standard input and checking the
 * Kotlin source it writes to disk. The tests depend on prompt order: table name, entity name, then
 * for each column its name, type, nullable, primary key and reference.
 */
package be.melratro

import com.github.ajalt.clikt.core.UsageError
import java.io.File
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse

class GeneratorCommandTest {
    /** Answers the prompts line by line, as main joins the command, and returns the file written. */
    private fun generate(vararg answers: String): String {
        // The command writes the file under the table name, so the first answer names it; with no
        // answers it is ".kt".
        val file = File(answers.firstOrNull().orEmpty() + ".kt")
        val stdin = System.`in`
        System.setIn(answers.joinToString("\n", postfix = "\n").byteInputStream())
        try {
            GeneratorCommand(TableGenerator()).parse(emptyList())
            return file.readText()
        } finally {
            // Restoring stdin and deleting the file in finally means a failing parse, such as a
            // UsageError, leaves nothing behind for later tests.
            System.setIn(stdin)
            file.delete()
        }
    }

    @Test
    fun `writes the table file from the answers`() {
        // A "true" reference asks three more answers: referenced table, property and entity type.
        // The type "none" for x writes no column, and a blank entity name derives orderEntity from
        // orders.
        val generated = generate(
            "orders", "",
            "id", "int", "", "true", "",
            "starts", "time", "true", "", "",
            "at", "jdbc_time", "", "", "",
            "customer_id", "int", "", "", "true", "customers", "customer", "CustomerEntity",
            "x", "none"
        )

        // Nullable shows only in the entity (LocalTime?), jdbc_time maps to jdbcTime and Time, and
        // the reference swaps customer_id for a customer property typed CustomerEntity.
        assertEquals(
            """
            |internal open class orders(alias: String?) : Table<orderEntity>("orders", alias) {
            |    companion object : orders(null)
            |
            |    override fun aliased(alias: String) = orders(alias)
            |
            |    val id = int("id").primaryKey().bindTo { it.id }
            |    val starts = time("starts").bindTo { it.starts }
            |    val at = jdbcTime("at").bindTo { it.at }
            |    val customer_id = int("customer_id").references(customers) { it.customer }
            |}
            |
            |internal interface orderEntity : Entity<orderEntity> {
            |    companion object : Entity.Factory<orderEntity>()
            |
            |    var id: Int
            |    var starts: LocalTime?
            |    var at: Time
            |    var customer: CustomerEntity
            |}
            |""".trimMargin(),
            generated
        )
    }

    @Test
    fun `entity name defaults from the table name or is required`() {
        // A blank entity name turns UserTable into UserEntity, while person has no default and
        // fails.
        assertContains(generate("UserTable", ""), "Table<UserEntity>")
        val error = assertFailsWith<UsageError> { generate("person", "") }
        assertEquals("Entity Name Required", error.message)
    }

    @Test
    fun `table name is required`() {
        val error = assertFailsWith<UsageError> { generate() }
        assertEquals("Table Name Required", error.message)
    }

    @Test
    fun `a reference answered other than true is none`() {
        // "yes" is not taken as true, so the column binds to its own name.
        val generated = generate("posts", "", "author_id", "int", "", "", "yes", "")
        assertContains(generated, "val author_id = int(\"author_id\").bindTo { it.author_id }")
        assertFalse("references" in generated)
    }

    @Test
    fun `a nullable reference gives a nullable entity type`() {
        // TRUE is accepted despite its case, and nullable true carries over to the referenced
        // entity type.
        val generated = generate("posts", "", "author_id", "int", "true", "", "TRUE", "users", "author", "UserEntity")
        assertContains(generated, "var author: UserEntity?")
    }

    @Test
    fun `no columns still writes both declarations`() {
        // Input ends right after the entity name, yet both declarations are still written.
        val generated = generate("tags", "Tag")
        assertContains(generated, "internal open class tags(alias: String?) : Table<Tag>(\"tags\", alias) {")
        assertContains(generated, "internal interface Tag : Entity<Tag> {")
    }
}
