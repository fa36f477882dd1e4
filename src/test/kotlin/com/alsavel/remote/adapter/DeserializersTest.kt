/*
 * Checks that the two custom Gson deserializers turn each JSON shape the API sends into the
 * matching model field. Options sent as a flat array fill list and leave map null. Options sent as
 * an object keyed by a parent value fill map. Allowed values arrive either as an array or as an
 * object of arrays. The test also writes the models back with the same Gson and reads them again
 * to get equal objects, and confirms that a bare string or number is refused.
 */
package com.alsavel.remote.adapter

import com.alsavel.model.AllowedValues
import com.alsavel.model.OptionItem
import com.alsavel.model.OptionsList
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The service schema's options and allowed values, read the way the API sends them. */
class DeserializersTest {
    // registered as app/di/NetworkModule registers them
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AllowedValues::class.java, AllowedValuesDeserializer())
        .registerTypeAdapter(OptionsList::class.java, OptionsListDeserializer())
        .serializeNulls()
        .create()

    @Test
    fun optionsArriveAsAFlatListOrAsListsKeyedByTheParentValue() {
        val flat = gson.fromJson("""[{"label":"حريق","value":"fire"},{"label":"غرق","value":"flood","selected":true}]""", OptionsList::class.java)
        // A flat list ignores the key, so any parent value, here "anything", gets the whole list.
        assertEquals(listOf(OptionItem("حريق", "fire"), OptionItem("غرق", "flood", true)), flat.getOptionList("anything"))
        assertNull(flat.map)

        val keyed = gson.fromJson("""{"north":[{"label":"A","value":"a"}],"south":[]}""", OptionsList::class.java)
        assertNull(keyed.list)
        assertEquals(listOf(OptionItem("A", "a")), keyed.getOptionList("north"))
        // A key absent from the map gives an empty list rather than null.
        assertEquals(emptyList<OptionItem>(), keyed.getOptionList("east"))

        // as the app's cache writes them back and reads them again
        assertEquals(keyed, gson.fromJson(gson.toJson(keyed), OptionsList::class.java))
        assertEquals(flat, gson.fromJson(gson.toJson(flat), OptionsList::class.java))
    }

    @Test
    fun allowedValuesArriveAsAListOrAMap() {
        val list = gson.fromJson("""["jpg","png"]""", AllowedValues::class.java)
        assertEquals(listOf("jpg", "png"), list.list)
        // isListOrMap is true for the array shape and false for the object shape, as the map case
        // below shows.
        assertEquals(true, list.isListOrMap)

        val map = gson.fromJson("""{"images":["jpg"],"docs":["pdf","doc"]}""", AllowedValues::class.java)
        assertEquals(mapOf("images" to listOf("jpg"), "docs" to listOf("pdf", "doc")), map.map)
        assertEquals(false, map.isListOrMap)
    }

    @Test
    fun aPrimitiveIsRejected() {
        // Only RuntimeException is asserted, so any failure from the deserializers passes,
        // JsonParseException included.
        assertThrows(RuntimeException::class.java) { gson.fromJson("\"x\"", OptionsList::class.java) }
        assertThrows(RuntimeException::class.java) { gson.fromJson("3", AllowedValues::class.java) }
    }
}
