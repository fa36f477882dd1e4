/*
 * Extension helpers look up, label and replace a Step's schemas by their uuid key. JvmName exposes
 * them to Java as StepKt.
 */
@file:JvmName("StepKt")

package com.alsavel.model

/**
 * Throws IllegalStateException through check, naming the step and activity, when no key equals
 * uuid.
 */
fun Step.findField(uuid: String): Schema {
    val candidateFields = fieldsSchema.filter { it.key == uuid }
    check(candidateFields.isNotEmpty()) { "You are asking for field that doesn't exist: $uuid at step: $name with activityId: $activityID" }
    check(candidateFields.size == 1) { "There are many candidate fields that contains this UUID: $uuid at step: $name with activityId: $activityID" }
    return candidateFields.values.single()
}

operator fun Step.get(uuid: String) = findField(uuid)

/**
 * Returns an empty string instead of throwing when the key is absent or the label is null.
 */
fun Step.label(uuid: String) = fieldsSchema[uuid]?.label ?: ""

/**
 * Mutates the step's own map. An existing key keeps its original position in the LinkedHashMap,
 * and a new key goes last.
 */
operator fun Step.set(uuid: String, newItem: Schema) {
    fieldsSchema[uuid] = newItem
}
