/*
 * Wires a TableGenerator into GeneratorCommand and runs it with the command-line arguments.
 */
package be.melratro

fun main(args: Array<String>) {
    val generator = TableGenerator()
    val cliCommand = GeneratorCommand(generator)
    cliCommand.main(args)
}
