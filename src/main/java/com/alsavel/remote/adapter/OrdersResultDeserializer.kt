/*
 * Gson adapter that reads a JSON array into OrdersResult, keeping each element as a generic map
 * from field name to value. Input that is not an array throws.
 */
package com.alsavel.remote.adapter

import com.alsavel.model.OrdersResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OrdersResultDeserializer: JsonDeserializer<OrdersResult>{

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OrdersResult {
        // When the context is null, the safe call passes null into OrdersResult instead of
        // deserializing.
        return if(json.isJsonArray)
            OrdersResult(
                context?.deserialize<ArrayList<Map<String, Any?>>?>(
                    json,
                    ITEM_LIST_TYPE,
                )
            )
        else throw RuntimeException("Unexpected JSON type: ${json.asString}")
    }
    
    companion object {
        private val ITEM_LIST_TYPE =
            object : TypeToken<ArrayList<Map<String?, Any?>?>?>() {}.type
    }
}
