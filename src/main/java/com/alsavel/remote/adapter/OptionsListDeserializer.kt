/*
 * Gson adapter for OptionsList that accepts three shapes. A bare array of OptionItem becomes the
 * list, an object whose keys are exactly list and map fills both fields, and any other object is
 * read whole as a map from key to OptionItem lists. Any other JSON throws.
 */
package com.alsavel.remote.adapter

import com.alsavel.model.OptionItem
import com.alsavel.model.OptionsList
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OptionsListDeserializer : JsonDeserializer<OptionsList> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        ctx: JsonDeserializationContext
    ) = when {
        json.isJsonArray ->  OptionsList(
                list = ctx.deserialize(
                    json,
                    LIST_TYPE,
                ),
            )
        // The app's own cache (LocalPrefStore) writes an OptionsList back with both of its fields.
        json.isJsonObject && json.asJsonObject.keySet() == setOf("list", "map") -> OptionsList(
            list = ctx.deserialize(json.asJsonObject["list"], LIST_TYPE),
            map = ctx.deserialize(json.asJsonObject["map"], MAP_TYPE),
        )
        // Reached for every object whose key set is not exactly {list, map}. For example, an
        // object holding only a list key is read as a map with a single entry named list.
        json.isJsonObject ->  OptionsList(
              map =  ctx.deserialize(
                  json,
                  MAP_TYPE,
              ),
            )
        else ->
            throw RuntimeException("Unexpected JSON type: ${json.asString}")
    }

    companion object {
        private val LIST_TYPE = object : TypeToken<List<OptionItem?>?>() {}.type
        private val MAP_TYPE = object : TypeToken<HashMap<String?, List<OptionItem?>?>?>() {}.type
    }
}
