/*
 * Delivers a successful load to the financial fragment by type code: "1" casts the result to a
 * plan category list and shows categories, and "0" casts it to a QueryResult and shows banners.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanCategoryList;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;

/**
 * 分派请求结果的任务.
 */
public class PlanCategoryResultRunnable implements Runnable {
    final HBFinancialFragment fragment;
    final String resultType;
    final Result result;

    public PlanCategoryResultRunnable(HBFinancialFragment fragment, String resultType, Result result) {
        this.fragment = fragment;
        this.resultType = resultType;
        this.result = result;
    }

    public void run() {
        // A result whose class does not match its code throws ClassCastException here; other codes
        // are ignored.
        if(TextUtils.equals("1", resultType)) {
            HBFinancialFragment.showCategoriesOf(fragment, (QueryResultPlanCategoryList) result);
        } else if(TextUtils.equals("0", resultType)) {
            HBFinancialFragment.showBannersOf(fragment, (QueryResult) result);
        }
    }
}
