/*
 * Turns a JSON element into a BaseResult, choosing the target class from the element itself. A
 * primitive becomes a PrimitiveResult. An object whose objectType is KalturaAPIException becomes a
 * BaseResult wrapping an ApiError. Any other objectType is resolved by name to a class in this
 * package. An object without objectType is parsed into the type Gson asked for. Each branch builds
 * its own plain Gson instance for the inner parse.
 */
package com.kaltura.playkit.providers.api.ovp.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.kaltura.netkit.utils.ApiError;

import java.lang.reflect.Type;

import results.BaseResult;
import results.PrimitiveResult;

public class OvpResultAdapter implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        BaseResult model;
        if (element instanceof JsonPrimitive) {
            // Any primitive, string or number, is kept in its string form.
            model = new PrimitiveResult(element.getAsString());
        } else {
            JsonObject jsonObject = element.getAsJsonObject();
            // A missing objectType yields null and falls through to the declared-type branch.
            final String objectType = jsonObject.has("objectType") ? jsonObject.getAsJsonPrimitive("objectType").getAsString() : null;
            if (objectType != null) {
                //check if error is returned
                if(objectType.equals("KalturaAPIException")) {
                    // An API error comes back as an ordinary BaseResult holding the ApiError, not
                    // as a thrown exception.
                    Gson gson = new Gson();
                    ApiError error = gson.fromJson(jsonObject, ApiError.class);
                    model = new BaseResult(error);
                } else {
                    try {
                        // The class name is this package plus objectType, so objectType X resolves
                        // to com.kaltura.playkit.providers.api.ovp.model.X.
                        String className = this.getClass().getPackage().getName() + "." + objectType;
                        Class<?> resultClass = Class.forName(className);
                        Gson gson = new GsonBuilder().create();
                        // The resolved class must extend BaseResult, or this cast throws
                        // ClassCastException, which is not caught here.
                        model = (BaseResult) gson.fromJson(element, resultClass);
                    } catch (ClassNotFoundException | JsonSyntaxException e) {
                        e.printStackTrace();
                        // An unknown class name and malformed JSON are both rethrown as
                        // JsonParseException carrying the original message.
                        throw new JsonParseException("Adaptor failed to parse result, " + e.getMessage());
                    }
                }
            } else {
                Gson gson = new GsonBuilder().create();
                model = (BaseResult) gson.fromJson(new JsonTreeReader(element), TypeToken.get(type));
            }
        }
        return model;

    }
}
