/*
 * Maps a schema to the widget that shows it and the keyboard used to type into it. Both lookups
 * use when blocks where the first matching test wins, so the order of the tests is the priority.
 */
package app.form

import androidx.compose.ui.text.input.KeyboardType
import com.alsavel.model.FieldType
import com.alsavel.model.Schema
import com.alsavel.model.types.RegExpType
import com.alsavel.model.types.ResponseType
import com.alsavel.model.types.UniformType

/** How a schema field is shown: its field type, and the keyboard that types into it. */
object FieldTypeMapper {
    /**
     * Both parts are computed independently from the same schema, so a field can be a Select and
     * still have a Number keyboard.
     */
    fun resolve(schema: Schema): Pair<FieldType, KeyboardType> = typeOf(schema) to keyboardOf(schema)

    private fun typeOf(schema: Schema): FieldType = when {
        // A lazy-loaded field wins over every other test, so a lazy select becomes LazyLoading,
        // not Select.
        schema.lazyLoad != null -> FieldType.LazyLoading
        // Label is checked on both the response type and the uniform, and ahead of the file test,
        // so a labelled file field is shown as a label.
        schema.type == ResponseType.Label || schema.uniforms.type == UniformType.Label -> FieldType.Label
        schema.isFile -> FieldType.FileUpload
        schema.isFlexible -> FieldType.Flexible
        // The CheckBox uniform comes before Array, so an array rendered as check boxes becomes
        // CheckBox.
        schema.uniforms.type == UniformType.CheckBox -> FieldType.CheckBox
        schema.type == ResponseType.Array -> FieldType.Array
        schema.isRadio -> FieldType.Radio
        schema.isSelect -> FieldType.Select
        schema.isDate -> FieldType.Date
        schema.isLocation -> FieldType.Location
        schema.isObject -> FieldType.Object
        // The Password and TextArea uniforms are checked only after Object, so they apply to
        // fields that failed every structural test above.
        schema.uniforms.type == UniformType.Password -> FieldType.Password
        schema.uniforms.type == UniformType.TextArea -> FieldType.TextArea
        schema.isNumber -> FieldType.Number
        // The else branch is reached only by a schema that matched none of the tests above.
        schema.isString -> FieldType.Text
        else -> FieldType.Unknown
    }

    private fun keyboardOf(schema: Schema): KeyboardType = when {
        // The Password uniform wins over any regular expression set on the field.
        schema.uniforms.type == UniformType.Password -> KeyboardType.Password
        schema.uniforms.type == UniformType.Email || schema.regExp == RegExpType.Email -> KeyboardType.Email
        // Phone is tested before number, so a numeric field with the Phone pattern gets the Phone
        // keyboard.
        schema.regExp == RegExpType.Phone -> KeyboardType.Phone
        schema.isNumber || schema.regExp == RegExpType.Number -> KeyboardType.Number
        schema.regExp == RegExpType.Url -> KeyboardType.Uri
        else -> KeyboardType.Text
    }
}
