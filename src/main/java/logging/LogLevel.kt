/*
 * Severity levels; isAtLeast compares declaration order, so VERBOSE.isAtLeast(ERROR) is true.
 */
package logging

enum class LogLevel {
    ERROR, WARNING, INFO, DEBUG, VERBOSE;

    fun isAtLeast(minLevel: LogLevel): Boolean {
        return this.ordinal >= minLevel.ordinal
    }
}
