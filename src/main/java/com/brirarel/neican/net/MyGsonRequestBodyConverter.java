/*
 * Serializes a request object to JSON with the given Gson TypeAdapter into an in-memory buffer,
 * then wraps those UTF-8 bytes as a RequestBody labelled application/json.
 */
package com.brirarel.neican.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T body) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, body);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // would miss characters still held by the writer.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds its own copy of the JSON bytes.
        ByteString content = buffer.readByteString();
        return RequestBody.create(jsonMediaType, content);
    }
}
