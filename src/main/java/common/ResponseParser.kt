/*
 * Maps the exact reply strings to a three-way Status. Matching is case-sensitive, so "Added" or
 * padded text gives UNKNOWN.
 */
package common

/** Reads the API's favourite reply: "added" and "removed" are final, anything else is retried. */
object ResponseParser {
    enum class Status { FAVOURITE, NOT_FAVOURITE, UNKNOWN }

    fun parseStatus(response: String): Status = when (response) {
        "added" -> Status.FAVOURITE
        "removed" -> Status.NOT_FAVOURITE
        else -> Status.UNKNOWN
    }
}
