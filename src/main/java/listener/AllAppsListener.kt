/*
 * Lets listeners.AllAppsListener also be named from the listener package.
 */
package listener

typealias AllAppsListener = listeners.AllAppsListener
