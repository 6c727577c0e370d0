package com.example.imovielibrary.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns the server's JSON envelope into the HttpResult type a service method declares. A non-zero
 * code comes back as a HttpResult (without data) rather than as an error, so callers can branch
 * on getCode().
 */
public class ResponseConvertFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static ResponseConvertFactory create() {
        return new ResponseConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) {
                try {
                    JsonObject json = JsonParser.parseReader(value.charStream()).getAsJsonObject();
                    if (json.get("code").getAsInt() != 0) {
                        json.remove("data");
                    }
                    return gson.fromJson(json, type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
