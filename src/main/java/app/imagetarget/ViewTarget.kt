/*
 * Makes coil's ViewTarget, for any view type, available here as ViewTarget.
 */
package app.imagetarget

typealias ViewTarget = coil.target.ViewTarget<*>
