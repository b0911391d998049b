/*
 * Retrofit converter factory built on one Gson. Request bodies are serialized by
 * GsonRequestBodyConverter using the Gson adapter for the declared type. Response bodies are
 * handed to the stock Retrofit Gson converter factory, created around the same Gson, so both
 * directions share its settings.
 */
package gson.retrofit;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        // Only create rejects null; the public constructor accepts it unchecked.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override // retrofit2.Converter.Factory
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(this.gson, adapter);
    }

    @Override // retrofit2.Converter.Factory
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new stock factory is created on every call rather than kept in a field.
        return retrofit2.converter.gson.GsonConverterFactory.create(this.gson).responseBodyConverter(type, annotations, retrofit);
    }
}
