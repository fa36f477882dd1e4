/*
 * Makes shallow LinkedHashMap copies of maps, keeping the source's iteration order; both methods
 * do the same.
 */
package app.util

/** Copies of the loosely typed maps that orders and forms travel in. */
object MapUtils {
    /** A copy that keeps the order of the entries. */
    fun <K, V> copyOf(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)

    fun <K, V> toLinkedHashMap(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
