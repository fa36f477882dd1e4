/*
 * Models one form field's schema: Gson fills the annotated properties from JSON, and nested fields
 * sit in `schema`, keyed by name, forming a tree. The computed `is*` properties classify a field
 * by combining `type` with `uniforms.type`. Several of them can be true at once, so a caller's
 * check order decides which one wins. The Parcel constructor and `writeToParcel` must handle the
 * same properties in the same order, because parcels carry no field names and values are read back
 * purely by position.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.alsavel.model.types.RegExpType
import com.alsavel.model.types.ResponseType
import com.alsavel.model.types.UniformType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and `copy` cover every constructor property, including the runtime
 * state `ignored`, `error`, `userInputs`, `enableLazyLoad` and `level`, so two schemas with equal
 * JSON data but different state are not equal.
 */
data class Schema(
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("editable") val editable: Boolean = false,
    @SerializedName("disableDefaultValue") val disableDefaultValue: Boolean = false,
    @SerializedName("hidden") val hidden: Boolean = false,
    @SerializedName("includeBase64") val includeBase64: Boolean = false,
    val multiple: Boolean = false,
    @SerializedName("internal") val isInternal: Boolean = false,
    @SerializedName("label") val label: String = "",
    @SerializedName("optional") val optional: Boolean = false,
    @SerializedName("tooltip") val tooltip: String? = "",
    @SerializedName("showField") val showField: Boolean = false,
    @SerializedName("affects") val affects: String? = null,
    @SerializedName("dependentOn") val dependentOn: String? = null,
    @SerializedName("selectedLabel") val selectedLabel: Boolean = false,
    @SerializedName("regExp") val regExp: RegExpType? = null,
    val customRegexError: String? = null,
    val customRegexValue: String? = null,
    val numberType: String? = null,
    val min: Long? = null,
    val max: Long? = null,
    val maximum: Long? = null,
    val minimum: Long? = null,
    @SerializedName("type") val type: ResponseType? = ResponseType.String,
    @SerializedName("picker") val picker: String = "date",
    @SerializedName("uniforms") val uniforms: Uniforms = Uniforms(),
    val postfix: String = "",
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("restrictions") val restrictions: String = "",
    @SerializedName("size") val size: String = "",
    @SerializedName("defaultValue") val defaultValue: Any? = null,
    @SerializedName("allowedValues") val allowedValues: AllowedValues? = null,
    @SerializedName("lazyLoad") val lazyLoad: LazyLoad? = null,
    @SerializedName("conditionalField") val conditionalField: ConditionalField? = null,
    @SerializedName("conditionalEditability") val conditionalEditability: ConditionalEditability? = null,
    @SerializedName("unique") val unique: Boolean = false,
    @SerializedName("schema") val schema: LinkedHashMap<String, Schema> = linkedMapOf<String, Schema>(),
    @SerializedName("render") val render: Render = Render(),
    @Expose(serialize = false, deserialize = false)
    var ignored: Boolean = false,
    @Expose(serialize = false, deserialize = false)
    var error: String? = null,
    @Expose(serialize = false, deserialize = false)
    val userInputs: ArrayList<Any?>? = arrayListOf(),
    @Expose(serialize = false, deserialize = false)
    val enableLazyLoad: Boolean = true,
    @Expose(serialize = false, deserialize = false)
    var level: Int = 0
) : Parcelable {
    // Splits only on comma plus space: "a, b" gives ["a", "b"], "a,b" gives ["a,b"], and the
    // default empty string gives [""], never an empty list.
    val restrictionsTypes: List<String>
        get() = restrictions.split(", ")

    // Either test is enough, so a field with type String and a CheckBox uniform is both an array
    // and a string.
    val isArray: Boolean
        get() = this.uniforms.type == UniformType.CheckBox || this.type == ResponseType.Array

    val isDate: Boolean
        get() = this.type == ResponseType.Date

    val isFile: Boolean
        get() = this.type == ResponseType.File || this.uniforms.type == UniformType.FileUpload

    // Needs both conditions, so every flexible field is also an array.
    val isFlexible: Boolean
        get() = this.type == ResponseType.Array && this.uniforms.type == UniformType.Flexible

    val isLabel: Boolean
        get() = this.type == ResponseType.Label && this.uniforms.type == UniformType.Label

    val isLocation: Boolean
        get() = this.type == ResponseType.GeoPoint

    // Uses an OR, so a field with type String and a Number uniform reports true for both isNumber
    // and isString.
    val isNumber: Boolean
        get() = this.type == ResponseType.Number || this.uniforms.type == UniformType.Number

    val isObject: Boolean
        get() = this.type == ResponseType.Object

    // Radio, Select and TextArea require type String exactly, so a field whose type is null never
    // matches them, even with the matching uniform.
    val isRadio: Boolean
        get() = this.type == ResponseType.String && this.uniforms.type == UniformType.Radio

    val isSelect: Boolean
        get() = this.type == ResponseType.String && this.uniforms.type == UniformType.Select

    val isString: Boolean
        get() = this.type == ResponseType.String || this.uniforms.type == UniformType.Text

    val isTextArea: Boolean
        get() = this.type == ResponseType.String && this.uniforms.type == UniformType.TextArea

    // Reads values in exactly the order `writeToParcel` writes them; adding, removing or
    // reordering a property in one place without the other shifts every later read. The `!!` calls
    // rely on the writer only ever writing non-null strings in those slots.
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!,
        source.readInt() != 0,
        source.readString(),
        source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else RegExpType.valueOf(source.readString()!!),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else ResponseType.valueOf(source.readString()!!),
        source.readString()!!,
        Uniforms.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readInt() != 0,
        source.readString()!!,
        source.readString()!!,
        source.readValue(Schema::class.java.classLoader),
        if (source.readInt() == 0) null else AllowedValues.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else LazyLoad.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else ConditionalField.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else ConditionalEditability.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        LinkedHashMap<String, Schema>().apply {
            // The writer first writes a child count, then each key followed by that child's own
            // parcel, so this rebuilds the tree by recursing through CREATOR. LinkedHashMap keeps
            // the children in their written order.
            repeat(source.readInt()) {
                put(
                    source.readString()!!,
                    CREATOR.createFromParcel(source)
                )
            }
        },
        Render.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<Any?>().apply {
            // The presence flag has already been read; this reads the element count, then that
            // many values through `readValue`, using this class's loader to resolve parcelable
            // elements.
            repeat(source.readInt()) {
                add(source.readValue(Schema::class.java.classLoader))
            }
        },
        source.readInt() != 0,
        source.readInt()
    )

    // Each `also` block ignores its receiver and performs one write, so the chain is just a fixed
    // sequence of writes whose order is the parcel format.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.writeString(uuid).also {
        dest.writeInt((if (editable) 1 else 0))
    }.also {
        dest.writeInt((if (disableDefaultValue) 1 else 0))
    }.also {
        dest.writeInt((if (hidden) 1 else 0))
    }.also {
        dest.writeInt((if (includeBase64) 1 else 0))
    }.also {
        dest.writeInt((if (multiple) 1 else 0))
    }.also {
        dest.writeInt((if (isInternal) 1 else 0))
    }.also {
        dest.writeString(label)
    }.also {
        dest.writeInt((if (optional) 1 else 0))
    }.also {
        dest.writeString(tooltip)
    }.also {
        dest.writeInt((if (showField) 1 else 0))
    }.also {
        dest.writeString(affects)
    }.also {
        dest.writeString(dependentOn)
    }.also {
        dest.writeInt((if (selectedLabel) 1 else 0))
    }.also {
        // A nullable enum is written as a 0/1 presence flag and then its constant name. The reader
        // resolves it with `valueOf`, which throws if the name matches no constant.
        val nn = regExp
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(nn.name)
        }
    }.also {
        dest.writeString(customRegexError)
    }.also {
        dest.writeString(customRegexValue)
    }.also {
        dest.writeString(numberType)
    }.also {
        // Nullable Longs use the same flag scheme: a null min writes only 0, and 5 writes 1 then
        // 5. This lets the reader tell null apart from any stored number.
        val nn = min
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nn)
        }
    }.also {
        val nn = max
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nn)
        }
    }.also {
        val nn = maximum
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nn)
        }
    }.also {
        val nn = minimum
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nn)
        }
    }.also {
        // The default is ResponseType.String, but an explicit null is kept, not replaced by that
        // default.
        val nn = type
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(nn.name)
        }
    }.also {
        dest.writeString(picker)
    }.also {
        // Uniforms is non-null, so it is written without a presence flag and the reader calls
        // Uniforms.CREATOR directly.
        uniforms.writeToParcel(dest, flags)
    }.also {
        dest.writeString(postfix)
    }.also {
        dest.writeInt((if (visible) 1 else 0))
    }.also {
        dest.writeString(restrictions)
    }.also {
        dest.writeString(size)
    }.also {
        // The untyped default value goes through `writeValue`, which only handles types Parcel
        // knows how to marshal. It is read back with `readValue`.
        dest.writeValue(defaultValue)
    }.also {
        val nn = allowedValues
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nn.writeToParcel(dest, flags)
        }
    }.also {
        val nn = lazyLoad
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nn.writeToParcel(dest, flags)
        }
    }.also {
        val nn = conditionalField
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nn.writeToParcel(dest, flags)
        }
    }.also {
        val nn = conditionalEditability
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nn.writeToParcel(dest, flags)
        }
    }.also {
        dest.writeInt((if (unique) 1 else 0))
    }.also {
        // The size must come before the entries so the reader knows how many key and child pairs
        // to read.
        dest.writeInt(schema.size)
    }.also {
        schema.forEach { (key, value) ->
            dest.writeString(key)
            // Writes the child recursively, so nesting depth in the parcel follows the depth of
            // the schema tree.
            value.writeToParcel(dest, flags)
        }
    }.also {
        render.writeToParcel(dest, flags)
    }.also {
        // Runtime state such as the ignored flag, error text and inputs is parcelled too, so it
        // survives a trip through a Parcel.
        dest.writeInt((if (ignored) 1 else 0))
    }.also {
        dest.writeString(error)
    }.also {
        // Null writes only a 0 flag. An empty list writes 1, then a count of 0, so null and empty
        // stay distinct after reading.
        val nn = userInputs
        if (nn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nn.size)
            nn.forEach(dest::writeValue)
        }
    }.also {
        dest.writeInt((if (enableLazyLoad) 1 else 0))
    }.also {
        // Written last, so it must stay the final `readInt` in the Parcel constructor.
        dest.writeInt(level)
    }

    // Returns 0, which declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schema> = object : Parcelable.Creator<Schema> {
            override fun createFromParcel(source: Parcel): Schema {
                return Schema(source)
            }

            // Returns an array of nulls with the given length, as Parcelable.Creator requires for
            // typed arrays.
            override fun newArray(size: Int): Array<Schema?> {
                return arrayOfNulls(size)
            }
        }
    }
}
