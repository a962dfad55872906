/*
 * Key wraps a string; as a data class, equal strings make equal keys.
 */
package app.imagecache

interface MemoryCache {
    data class Key(val key: String)
}
