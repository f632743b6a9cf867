/*
 * Ends the JVM with the given exit code; typed Nothing.
 */
package app.process

private fun halt(code: Int): Nothing {
    System.exit(code)

    // System.exit(code) should never return.
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
}
