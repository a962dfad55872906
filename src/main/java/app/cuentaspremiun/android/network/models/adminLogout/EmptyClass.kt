/*
 * A type with no fields, so Gson keeps nothing when it maps a reply to it.
 */
package app.cuentaspremiun.android.network.models.adminLogout

class EmptyClass
