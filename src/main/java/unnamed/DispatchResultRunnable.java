/*
 * Routes a failed load to the financial fragment by type code: "1" shows the failure from the
 * result, and "0" takes the no-banner path; the load tasks in this package tag plan category
 * requests "1" and banner requests "0".
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;

/**
 * 分派错误结果请求.
 */
public class DispatchResultRunnable implements Runnable {
    final HBFinancialFragment fragment;
    final String resultType;
    final Result result;

    public DispatchResultRunnable(HBFinancialFragment fragment, String resultType, Result result) {
        this.fragment = fragment;
        this.resultType = resultType;
        this.result = result;
    }

    public void run() {
        // Any other code does nothing, and TextUtils.equals accepts a null code without throwing.
        if(TextUtils.equals("1", resultType)) {
            HBFinancialFragment.showFailureOf(fragment, result);
        } else if(TextUtils.equals("0", resultType)) {
            HBFinancialFragment.onNoBannerOf(fragment);
        }
    }
}
