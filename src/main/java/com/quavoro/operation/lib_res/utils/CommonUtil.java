package com.quavoro.operation.lib_res.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonUtil {
    /**
     * A plain-text part of a multipart request.
     */
    public static RequestBody toRequestBody(String value) {
        // The part is marked text/plain. With no charset in the type, OkHttp sends the string as
        // UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
