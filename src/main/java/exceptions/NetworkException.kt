/*
 * An exception with a fixed message and no cause or extra data.
 */
package exceptions

class NetworkException : Exception("No network connection")
