/*
 * Maps field type names to FieldType constants.
 */
package com.alsavel.model

enum class FieldType(val typeName: String) {
  Text("text"),
  Price("price"),
  Password("password"),
  Number("number"),
  Label("label"),
  TextArea("textarea"),
  Select("select"),
  Array("array"),
  CheckBox("checkbox"),
  Radio("radio"),
  FileUpload("fileUpload"),
  Date("date"),
  Location("GeoPoint"),
  Object("Object"),
  LazyLoading("LazyLoading"),
  Flexible("Flexible"),
  Unknown("Not Implemented"),
  Local("PaymentSchema");

  companion object {
    /**
     * Scans the constants in order and returns the first whose typeName equals name exactly, so
     * "GeoPoint" gives Location but "geopoint" gives null.
     */
    fun typeOf(name: String): FieldType? {
      FieldType.values().forEach {
        if (it.typeName == name) return it
      }
      return null
    }
  }
}
