/*
 * Gson adapter that turns a JSON value into AllowedValues. A JSON array fills the list field with
 * strings, a JSON object fills the map field from keys to string lists, and any other JSON throws.
 */
package com.alsavel.remote.adapter

import com.alsavel.model.AllowedValues
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AllowedValuesDeserializer : JsonDeserializer<AllowedValues> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        ctx: JsonDeserializationContext
    ) = when {
        json.isJsonArray -> AllowedValues(
            list = ctx.deserialize(
                json,
                LIST_TYPE,
            ),
        )
        json.isJsonObject -> AllowedValues(
            map =  ctx.deserialize(
                json,
                MAP_TYPE,
            ),
        )
        else -> throw RuntimeException("Unexpected JSON type: ${json.asString}")
    }

    /**
     * The TypeTokens keep the generic element types, which erasure would drop from plain class
     * literals, so the context can build the nested lists and the map.
     */
    companion object {
        private val LIST_TYPE = object : TypeToken<List<String?>?>() {}.type
        private val MAP_TYPE = object : TypeToken<HashMap<String?, List<String?>?>?>() {}.type
    }
}
