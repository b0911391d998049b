/*
 * Parses a JSON reply and passes the handler the object found under a named member, using type as
 * the type of one DATA rather than of a list. A top-level object yields a one-element list, and a
 * top-level array yields one DATA per object element. A reply that is neither object nor array
 * reaches no callback.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Serializador de respuesta a una respuesta json con forma de objeto que contenga un objeto serializable de gson, anidado, dentro
 */
public class FCBResponseHandlerObjectInsideObject<DATA> extends FCBResponseHandler<DATA> {

    /**
     * NOMBRE POR DEFECTO DE LA PROPIEDAD QUE CONTIENE EL OBJETO DE JSON
     */
    private static final String DEFAULT_OBJECT_MEMBER_NAME = "data";

    /**
     * NOMBRE DE LA PROPIEDAD QUE CONTIENE EL OBJETO DE JSON
     */
    private String objectMemberName;

    public FCBResponseHandlerObjectInsideObject(Type type, String objectMemberName) {
        super(type);
        this.objectMemberName = objectMemberName != null ? objectMemberName : DEFAULT_OBJECT_MEMBER_NAME;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement json = parser.parse(response);
            if (json == null) {
                Log.e("FCB", "El json obtenido es nulo");
            } else if (json.isJsonObject()) {
                processByJsonObject(json.getAsJsonObject());
            } else if (json.isJsonArray()) {
                processByJsonArray(json.getAsJsonArray());
            }
        } catch (JsonSyntaxException e) {
            Log.e("FCB", e.getMessage());
            if (handler != null) {
                handler.onError();
            }
        }
    }

    /**
     * Procesa JsonObject
     * @param jsonObject
     */
    private void processByJsonObject(JsonObject jsonObject) {
        JsonElement serializableElement = jsonObject;
        // Dots and slashes both separate levels. For example, "match.info/score" becomes match,
        // info and score, which are looked up in that order.
        String[] membersName = objectMemberName.replace(".", "/").split("/");
        for(String name : membersName) {
            // A missing member makes the element null and ends the walk. A JSON null is kept as it
            // is for the remaining names. In both cases fromJson receives no value.
            if(serializableElement != null) {
                if(!serializableElement.isJsonNull()) {
                    serializableElement = serializableElement.getAsJsonObject().get(name);
                }
            } else {
                break;
            }
        }
        DATA data = FCBGson.gson.fromJson(serializableElement, type);
        if (handler != null) {
            handler.onGetServerResponseData(Arrays.asList(data));
        }
    }

    /**
     * Procesa JsonArray
     * @param jsonArray
     */
    private void processByJsonArray(JsonArray jsonArray) {
        List<DATA> arrayData = new ArrayList<DATA>();
        for (JsonElement jsonElement : jsonArray) {
            if(jsonElement != null && jsonElement.isJsonObject()) {
                // Here the member name is used as one key, without the dot and slash splitting
                // done for a top-level object. Elements that are not objects are skipped.
                arrayData.add((DATA) FCBGson.gson.fromJson(jsonElement.getAsJsonObject().get(objectMemberName), type));
            }
        }
        if (handler != null) {
            handler.onGetServerResponseData(arrayData);
        }
    }
}
