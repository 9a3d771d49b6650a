/*
 * Typed wrapper keeping reference names apart from other name strings.
 */
package be.melratro

@JvmInline
value class ReferenceName(val value: String)
