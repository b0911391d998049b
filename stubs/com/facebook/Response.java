// Stand-in for the Facebook SDK 3 sign-in classes (com.facebook Session/Request/Response, no registry serves them): the answer to a request; here it only carries why there is no data.
package com.facebook;

public class Response {
    private final String errorMessage;

    Response(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "Response{error=" + errorMessage + "}";
    }
}
