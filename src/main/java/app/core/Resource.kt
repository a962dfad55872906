/*
 * Makes resource.Resource also available as app.core.Resource.
 */
package app.core

typealias Resource<T> = resource.Resource<T>
