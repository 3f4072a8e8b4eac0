package com.obrovan.test;

import java.lang.reflect.Type;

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
	T deserialize(JsonElement json, Type type, DeserializationContext context) throws JsonParseException;
}
