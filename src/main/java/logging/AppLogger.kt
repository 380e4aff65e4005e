/*
 * Forwards messages to Timber; a null message is passed on unchanged.
 */
package logging

import timber.log.Timber

/** The app's one logger; it writes through Timber. */
object AppLogger {
    fun debug(message: String?) = Timber.d(message)

    fun error(message: String?) = Timber.e(message)

    fun d(message: String? = null) = Timber.d(message)

    fun e(message: String? = null) = Timber.e(message)
}
