/*
 * Retrofit converter that returns a response body as its raw string, logging it first.
 */
package unnamed;

import com.valdafen.houbankfinance.http.CustomConverterFactory;
import com.valdafen.houbankfinance.utils.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter<T> implements Converter {
    final CustomConverterFactory factory;

    public StringConverter(CustomConverterFactory customconverterfactory)
    {
        factory = customconverterfactory;
    }

    public Object convert(Object obj)
        throws IOException
    {
        return convertBody((ResponseBody)obj);
    }

    public T convertBody(ResponseBody responsebody)
        throws IOException
    {
        // string() reads the whole body and closes it, so the body cannot be read again after this
        // conversion.
        String s = responsebody.string();
        Log.d("CustomConverterFactory", (new StringBuilder()).append("convert stringValue: ").append(s).toString());
        // The cast to T is unchecked; a T other than String fails only later, where the caller
        // uses the value.
        return (T)s;
    }
}
