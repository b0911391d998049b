package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Serializador de respuesta a una respuesta json con forma de objeto 
 */
public class FCBResponseHandlerObject<DATA> extends FCBResponseHandler<DATA> {

    /**
     * NOMBRE POR DEFECTO DE LA PROPIEDAD QUE CONTIENE EL ARRAY DE JSON
     */
    private static final String DEFAULT_ARRAY_MEMBER_NAME = "data";

    /**
     * NOMBRE DE LA PROPIEDAD QUE CONTIENE EL ARRAY DE JSON
     */
    private String arrayMemberName;

    public FCBResponseHandlerObject(Type type) {
        super(type);
        this.arrayMemberName = arrayMemberName != null ? arrayMemberName : DEFAULT_ARRAY_MEMBER_NAME;
    }

    @Override
    public void onSuccess(String response) {
        try {
            DATA data = FCBGson.gson.fromJson(response, type);
            if (handler != null) {
                handler.onGetServerResponseData(Arrays.asList(data));
            }
        } catch (JsonSyntaxException e) {
            Log.e("FCB", e.getMessage());
            if (handler != null) {
                handler.onError();
            }
        }
    }
}
