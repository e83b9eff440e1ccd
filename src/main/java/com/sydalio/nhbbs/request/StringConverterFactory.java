/*
 * Retrofit converter factory that turns response bodies into String for calls declared to return
 * String.
 */
package com.sydalio.nhbbs.request;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null for other types lets Retrofit try the next factory, Gson in RetrofitUtil.
        if (type == String.class) {
            return new StringResponseBodyConverter();
        }
        return null;
    }

    final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

        @Override
        public String convert(ResponseBody value) throws IOException {
            // Decodes all bytes with the platform default charset, ignoring any charset in the
            // response header.
            return new String(value.bytes());
        }
    }
}
