/*
 * A mutable app record; every field is nullable and starts as null.
 */
package models

class AppItem {
    var name: String? = null
    var id: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var image: String? = null
    var technology: String? = null
}
