/*
 * Gson adapter factory that makes fields marked with SerializeAsNull appear as explicit JSON
 * nulls, while null values of every other field are dropped. For a class with at least one such
 * field, it wraps Gson's normal adapter for that class. On write, the normal adapter builds a JSON
 * tree, null entries for unmarked fields are stripped, and the tree is written with null output
 * forced on. Reading goes straight through to the normal adapter.
 */
package zone.gardazo.gardazo.net

import serialization.SerializeAsNull
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

class SerializableAsNullConverter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>?{
        val rawType = type.rawType
        val fields = rawType.declaredFields
        // Only fields declared on the raw type itself are seen; inherited fields are neither
        // marked nor stripped here.
        val fieldsNullTo = fields.filter { it.declaredAnnotations.filterIsInstance<SerializeAsNull>().isNotEmpty() }
        val nullFieldList = fieldsNullTo.map { resolveSerializedName(it) }
        // Names of all unmarked fields; the minus drops every occurrence of a marked name.
        val fieldList = fields.map { resolveSerializedName(it) }-nullFieldList
        // Returning null makes Gson use the next factory, so classes without a marked field keep
        // their usual adapter.
        if (nullFieldList.isEmpty()) {
            return null
        }
        // The delegate skips this factory, so asking for it does not recurse back into this
        // adapter.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        val jsonAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {

            override fun write(writer: JsonWriter, value: T) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The delegate's output must be a JSON object; asJsonObject throws for any other
                // shape.
                val tree = delegate.toJsonTree(value).asJsonObject
                val removeFieldList = fieldList.filter {
                        val element = tree.get(it)
                        element is JsonNull
                    }
                removeFieldList.forEach { tree.remove(it) }
                // Write the remaining nulls explicitly, then restore the writer's setting
                val jsonWriterAccepts = writer.serializeNulls
                writer.serializeNulls = true
                jsonAdapter.write(writer, tree)
                writer.serializeNulls = jsonWriterAccepts
            }

            override fun read(reader: JsonReader): T? {
                return delegate.read(reader)
            }
        }
    }

    companion object {
        /**
         * A field declared as userId with SerializedName("user_id") resolves to "user_id"; without
         * the annotation it resolves to "userId".
         */
        private fun resolveSerializedName(field: Field): String {
            val serializedNameField =
                field.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value
            if (serializedNameField != null) return serializedNameField
            return field.name
        }
    }
}
