package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serializador de respuesta a una respuesta json con forma de objeto y una propiedad que contenga un array de objetos serializables 
 * por Gson
 */
public class FCBResponseHandlerListByObject<DATA> extends FCBResponseHandler<DATA> {

    /**
     * NOMBRE POR DEFECTO DE LA PROPIEDAD QUE CONTIENE EL ARRAY DE JSON
     */
    private static final String DEFAULT_ARRAY_MEMBER_NAME = "data";

    /**
     * NOMBRE DE LA PROPIEDAD QUE CONTIENE EL ARRAY DE JSON
     */
    private String arrayMemberName;

    public FCBResponseHandlerListByObject(Type type, String arrayMemberName) {
        super(type);
        this.arrayMemberName = arrayMemberName != null ? arrayMemberName : DEFAULT_ARRAY_MEMBER_NAME;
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
        List<DATA> arrayData = FCBGson.gson.fromJson(jsonObject.get(arrayMemberName), type);
        if (handler != null) {
            handler.onGetServerResponseData(arrayData);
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
                Collection<? extends DATA> elementData = (Collection<? extends DATA>) FCBGson.gson.fromJson(jsonElement.getAsJsonObject().get(arrayMemberName), type);
                if (elementData != null) {
                    arrayData.addAll(elementData);
                }
            }
        }
        if (handler != null) {
            handler.onGetServerResponseData(arrayData);
        }
    }
}
