/*
 * Retrofit callback that turns an encrypted string response into a typed Result and reports it to
 * an HBCallback. The body is decrypted, logged, and parsed with the callback's Gson into the class
 * given at construction. A rescode of "00000" counts as success, and every other outcome reaches
 * failure as a WalletException carrying a code.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.http.HBCallback;
import com.valdafen.houbankfinance.http.HBClient;
import com.valdafen.houbankfinance.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultCallback implements Callback<String> {
    final HBCallback callback;
    final Class resultClass;

    public ResultCallback(HBCallback hbcallback, Class class1)
    {
        callback = hbcallback;
        resultClass = class1;
    }

    public void onFailure(Call<String> call, Throwable throwable)
    {
        throwable.printStackTrace();
        // Transport-level failures are reported under code "-1", with the throwable kept as the
        // cause.
        callback.failure(new WalletException(throwable, new Result("-1")));
    }

    public void onResponse(Call<String> call, Response<String> response)
    {
        String s = (String)response.body();
        Log.d("HBClient", (new StringBuilder()).append("url:").append(response.raw().request().url()).toString());
        try
        {
            String s1 = HBClient.getInstance().getSecretUtil().decryption(s);
            Log.d("HBClient", (new StringBuilder()).append("json:").append(s1).toString());
            Result result = (Result)HBCallback.getGson(callback).fromJson(s1, resultClass);
            // A null parse result, as Gson returns for empty input, gives "-1000". A non-success
            // rescode is passed on with its resmsg_cn text.
            if(result != null)
                if(result.getRescode().equals("00000"))
                    callback.success(result);
                else
                    callback.failure(new WalletException(new Result(result.getRescode(), result.getResmsg_cn())));
            else
                callback.failure(new WalletException(new Result("-1000")));
        }
        catch(JsonParseException jsonparseexception)
        {
            // A parse error keeps its cause under "-2". Any other exception, such as a null
            // rescode, also gives "-2" but with no cause attached.
            callback.failure(new WalletException(jsonparseexception, new Result("-2")));
        }
        catch(WalletException walletexception)
        {
            callback.failure(walletexception);
        }
        catch(Exception exception)
        {
            callback.failure(new WalletException(new Result("-2")));
        }
    }
}
