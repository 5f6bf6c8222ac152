/*
 * Turns response bodies into the declared types and request objects into JSON bodies, both through
 * one Gson that registers SerializableAsNullConverter. The response converter reads the whole body
 * as text first, so a method declared to return String gets it unparsed. Otherwise it parses once,
 * checks an object's "code" for the app-wide codes and throws before any binding. Any other body
 * is bound to the target type as it stands. Request bodies are written with the declared parameter
 * type and sent as UTF-8 JSON.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.exception.ApiMessageException;
import app.exception.ForceUpdateException;
import app.exception.ServerException;
import app.exception.SpaceNotBoundException;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import zone.gardazo.gardazo.entity.ForceUpdateEntity;
import zone.gardazo.gardazo.net.SerializableAsNullConverter;

/**
 * Reads the JSON envelope {code, message, data} into the declared type (a String type gets the raw
 * body). Codes the whole app handles alike become exceptions for ErrorHandler: 470 (a notice to
 * show), 426 (update required, data: ForceUpdateEntity), 40301 (no couple space bound) and 5xx
 * (server error). Every other code, 471 (see ErrorBodyInterceptor) too, reaches the caller's
 * BaseEntity.
 */
public class ResponseConverterFactory extends Converter.Factory {
    public static final int CODE_MESSAGE = 470;
    public static final int CODE_FORCE_UPDATE = 426;
    public static final int CODE_SPACE_NOT_BOUND = 40301;

    /**
     * Shared by the response and request converters, so both directions follow the same registered
     * adapter rules.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SerializableAsNullConverter()).create();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            // string() reads and consumes the body, so it is read exactly once and the same text
            // serves both the String case and parsing.
            String json = body.string();
            if (type == String.class) return json;
            JsonElement element = JsonParser.parseString(json);
            // Only a JSON object with a "code" key is checked; a top-level array or an object
            // without "code" goes straight to binding.
            if (element.isJsonObject() && element.getAsJsonObject().has("code")) {
                JsonObject envelope = element.getAsJsonObject();
                int code = envelope.get("code").getAsInt();
                // A missing or JSON-null message becomes null, and the thrown exceptions then
                // carry null.
                String message = envelope.has("message") && !envelope.get("message").isJsonNull() ? envelope.get("message").getAsString() : null;
                if (code == CODE_MESSAGE) throw new ApiMessageException(message);
                if (code == CODE_FORCE_UPDATE) throw new ForceUpdateException(message, gson.fromJson(envelope.get("data"), ForceUpdateEntity.class));
                if (code == CODE_SPACE_NOT_BOUND) throw new SpaceNotBoundException(message);
                // The checks run in order, and any one match throws: 503 gives ServerException,
                // while 200 or 471 falls through to binding.
                if (code >= 500 && code < 600) throw new ServerException(message);
            }
            // Binds the whole element, envelope fields included, so a BaseEntity target sees code,
            // message and data together.
            return gson.fromJson(element, type);
        };
    }

    @Override
    public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // toJson uses the declared type rather than the runtime class when writing the body.
        return (Converter<Object, okhttp3.RequestBody>) value -> okhttp3.RequestBody.create(gson.toJson(value, type), okhttp3.MediaType.get("application/json; charset=UTF-8"));
    }
}
