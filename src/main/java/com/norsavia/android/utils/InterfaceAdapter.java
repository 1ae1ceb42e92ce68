/*
 * A Gson serializer and deserializer that wraps a value as an object with a type member holding
 * its runtime class name and a data member holding its normal serialization. This lets a field
 * declared with an interface type be read back as the concrete class. For example, an instance of
 * class a.B becomes {"type":"a.B","data":{...}}, and reading loads a.B by name and hands data to
 * the context.
 */
package com.norsavia.android.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    public final JsonElement getRequiredMember(JsonObject wrapper, String member) {
        JsonElement memberElement = wrapper.get(member);
        if (memberElement == null) {
            // Both members are required; a wrapper missing either one fails with this exception.
            throw new JsonParseException("no '" + member + "' member found in what was expected to be an interface wrapper");
        }

        return memberElement;
    }

    public final Type loadTypeFromName(JsonElement typeElem) {
        try {
            // The class must be loadable by name at read time; an unknown name becomes a
            // JsonParseException.
            return Class.forName(typeElem.getAsString());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public T deserialize(
        JsonElement jsonElement,
        Type type,
        JsonDeserializationContext jsonDeserializationContext)
        throws JsonParseException {
        // The cast assumes a JSON object; any other element throws ClassCastException.
        final JsonObject wrapper = (JsonObject) jsonElement;
        final JsonElement typeName = getRequiredMember(wrapper, "type");
        final JsonElement data = getRequiredMember(wrapper, "data");
        final Type actualType = loadTypeFromName(typeName);

        return jsonDeserializationContext.deserialize(data, actualType);
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("type", src.getClass().getName());
        wrapper.add("data", context.serialize(src));
        return wrapper;
    }
}
