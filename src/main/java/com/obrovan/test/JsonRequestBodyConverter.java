package com.obrovan.test;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class JsonRequestBodyConverter<T> implements BodyConverter<T, HttpRequestBody> {
    private static final ContentType MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    private final JsonEngine gson;
    private final JsonTypeAdapter<T> adapter;

    JsonRequestBodyConverter(JsonEngine gson, JsonTypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Writes the value as UTF-8 JSON and matches the charset in the declared content type.
     */
    @Override
    public HttpRequestBody convert(T value) throws IOException {
        IoBuffer buffer = new IoBuffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        JsonOutput jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // The writer is closed before the buffer is read, so characters still held in the
        // OutputStreamWriter reach the buffer.
        jsonWriter.close();
        return HttpRequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
