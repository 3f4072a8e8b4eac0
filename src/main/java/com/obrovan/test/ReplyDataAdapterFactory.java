/*
 * Swaps in fixed types for the data of two reply codes and leaves every other reply to Gson's
 * normal envelope adapter.
 */
package com.obrovan.test;

import com.alpha.origin.entity.homepage.AdDetailItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the reply envelope (ResponseWrapper) with the data of code 303 as a RedirectInfo and of code
 * -54088 as an AdDetailItem, the types BaseRequestObserver.onNext takes them as, whatever the route's
 * own data type is.
 */
final class ReplyDataAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null lets Gson pick another adapter for any type that is not an envelope.
        if (!ResponseWrapper.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // The delegate is the adapter Gson would use without this factory, so parsing through it
        // cannot loop back here.
        TypeAdapter<T> envelope = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                envelope.write(out, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                JsonElement reply = JsonParser.parseReader(in);
                // A reply that is not an object, or that has no code, is parsed normally.
                JsonElement code = reply.isJsonObject() ? reply.getAsJsonObject().get("code") : null;
                Class<?> dataType = code == null ? null
                        : code.getAsInt() == 303 ? RedirectInfo.class : code.getAsInt() == -54088 ? AdDetailItem.class : null;
                if (dataType == null) {
                    return envelope.fromJsonTree(reply);
                }
                JsonObject fields = reply.getAsJsonObject();
                // The data is taken out before the envelope is read, so the route's own data type
                // never tries to parse it. For example, {"code":303,"data":{"url":"x"}} gives a
                // wrapper with a RedirectInfo whose url is "x". Missing data gives null.
                JsonElement data = fields.remove("data");
                T wrapper = envelope.fromJsonTree(fields);
                ((ResponseWrapper<Object>) wrapper).setData(gson.fromJson(data, dataType));
                return wrapper;
            }
        };
    }
}
