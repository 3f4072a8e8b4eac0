package com.obrovan.test;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonParseException;

/**
 * Converts one JSON element to T. Failures are reported as JsonParseException.
 */
public interface ValueDeserializer<T> {
	/**
	 * Deserialize Json value to object
	 *
	 * @param json    Json element
	 * @param type    The type of the object
	 * @param context Deserialization context
	 */
	T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException;
}
