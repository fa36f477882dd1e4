/*
 * mapValuesTo a LinkedHashMap keeps the source map's iteration order, and fields that already have
 * a uuid pass through unchanged.
 */
package schema

import com.alsavel.model.Schema

object SchemaParser {
    /** A service's schema as a step's fields, in its order; a field without a uuid takes its key. */
    fun parse(schema: Map<String, Schema>): LinkedHashMap<String, Schema> =
        schema.mapValuesTo(LinkedHashMap()) { (key, field) -> if (field.uuid.isEmpty()) field.copy(uuid = key) else field }
}
