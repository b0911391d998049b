// Stand-in for the Kaltura Netkit library (com.kaltura.netkit, no registry serves it): an error answered by a Kaltura API, read from JSON by Gson.
package com.kaltura.netkit.utils;

public class ApiError {
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
