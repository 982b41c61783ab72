/*
 * Retrofit converter factory that logs each lookup and hands every response body, whatever its
 * declared type, to a StringConverter built with this factory. Request-body and string conversions
 * return the base Converter.Factory result. HBClient adds it as its only converter factory, so the
 * Call<String> endpoints of HBApiService are answered through it.
 */
package com.valdafen.houbankfinance.http;

import com.valdafen.houbankfinance.utils.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unnamed.StringConverter;

public class CustomConverterFactory extends Converter.Factory {

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The annotation array is concatenated through the array's default toString, so the log
        // shows a type and hash code, not the annotations.
        Log.d("CustomConverterFactory", "responseBodyConverter " + type + " , " + annotations + " , " + retrofit);
        return new StringConverter<Object>(this);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        Log.d("CustomConverterFactory", "requestBodyConverter " + type + " , " + parameterAnnotations
                + " , " + retrofit);
        // The base class returns null, which makes Retrofit look further along its converter list
        // for this type.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                Retrofit retrofit) {
        Log.d("CustomConverterFactory", "stringConverter " + type + " , " + annotations + " , " + retrofit);
        // Null from the base class leaves Retrofit to turn @Path values into text with toString.
        return super.stringConverter(type, annotations, retrofit);
    }
}
