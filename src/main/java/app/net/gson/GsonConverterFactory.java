package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import http.BodyConverter;
import http.HttpUrl2;

/**
 * A converter factory which uses Gson for JSON.
 */
public final class GsonConverterFactory extends BodyConverter.Factory {

  /**
   * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
   * will use UTF-8.
   */
  public static GsonConverterFactory create() {
    // Uses a Gson instance with default settings.
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
   */
  public static GsonConverterFactory create(Gson gson) {
    // A null gson is rejected here, not at the first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public BodyConverter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, HttpUrl2 retrofit) {
    // The annotations and the retrofit argument do not affect the chosen adapter.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public BodyConverter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, HttpUrl2 retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    // Uses the same Gson as requests, so both directions share one configuration.
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
