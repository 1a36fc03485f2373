/*
 * Serializes a value to JSON with a Gson TypeAdapter and wraps the UTF-8 bytes as a request body
 * labelled application/json.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import bytes.OutputBuffer;

import http.BodyConverter;

/**
 * Converts a value to a JSON {@link okhttp3.RequestBody}.
 */
final class GsonRequestBodyConverter<T> implements BodyConverter<T, RequestBody> {

  private static final MediaType JSON_MEDIA_TYPE =
      MediaType.e("application/json; charset=UTF-8");

  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    OutputBuffer buffer = new OutputBuffer();
    // Characters pass through a UTF-8 writer into the buffer, which matches the charset declared
    // in JSON_MEDIA_TYPE.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter closes and flushes the underlying writer, so every encoded byte is in
    // the buffer before readContent is called.
    jsonWriter.close();
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readContent());
  }
}
