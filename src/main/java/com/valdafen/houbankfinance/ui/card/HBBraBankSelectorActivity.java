/*
 * Lets the user pick a branch bank for a card in a given city. onCreate reads the city and card
 * number from the intent and sets up the city label, the search controls and a list that loads
 * from its end. The click, refresh and request classes reach back into private state through the
 * static accessors. loadBranchBanks builds the query parameters once per search from the search
 * text and sends a request, doing nothing while a request is marked as loading. Results come back
 * to the UI thread via ui(), and resetList clears everything for a new search.
 */
package com.valdafen.houbankfinance.ui.card;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.card.CardSet$GetBranchBankParam;
import com.valdafen.houbankfinance.api.card.QueryResultBranchBanks;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.BranchBank;
import com.valdafen.houbankfinance.ui.WalletApplication;

import unnamed.BranchBankAdapter;
import unnamed.BranchBankErrorRunnable;
import unnamed.BranchBankLoadRunnable;
import unnamed.BranchBankRefreshListener;
import unnamed.BranchBankSelectorClickListener;
import unnamed.BranchBankTask;

/**
 * 类描述:支行选择Activity
 */
public class HBBraBankSelectorActivity extends BaseDialogActivity {

    public static final String TAG = "HBBraBankSelectorActivity";

    public static final String BRABANK_NAME = "braBankName";
    public static final int RESULT_CODE = 3;
    public static final String BANK_PHONE_LIST = "https://www.wallet.example/app/banklist.html";
    // 开户行所在城市代码
    private String cityCode;
    // 开户行所在地
    private String cityName;
    private TextView cityBranchView;
    private String cardNumber;
    private EditText searchEdit;
    /**
     * Page number and size are strings because they go straight into CardSet$GetBranchBankParam;
     * resetList returns pageNo to INIT_PAGENO.
     */
    private String pageNo = "1";
    private String pageSize = "20";
    private TextView searchButton;
    /**
     * Built lazily by loadBranchBanks and nulled by resetList, so the search text and page are
     * captured when it is built, not on every call.
     */
    private CardSet$GetBranchBankParam queryParam;
    private HBProgressDialog progressDialog;
    /**
     * Set before a request is sent and cleared in showBranchBanks or through setLoading; while
     * true, loadBranchBanks returns without doing anything.
     */
    private boolean loading = false;
    private PullToRefreshListView listView;
    private LinearLayout emptyLayout;
    public static final String INIT_PAGENO = "1";
    private QuickAdapter<BranchBank> adapter;

    // Accessors used by the listeners and request callbacks
    public static void loadBranchBanks(HBBraBankSelectorActivity activity) {
        activity.loadBranchBanks();
    }

    public static void onBranchBanksFailed(HBBraBankSelectorActivity activity, Result result) {
        activity.showLoadError(result);
    }

    public static void onBranchBanksLoaded(HBBraBankSelectorActivity activity, QueryResultBranchBanks result) {
        activity.showBranchBanks(result);
    }

    public static boolean setLoading(HBBraBankSelectorActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static TextView getCityBranchView(HBBraBankSelectorActivity activity) {
        return activity.cityBranchView;
    }

    public static void resetBranchBanks(HBBraBankSelectorActivity activity) {
        activity.resetList();
    }

    public static CardSet$GetBranchBankParam getQueryParam(HBBraBankSelectorActivity activity) {
        return activity.queryParam;
    }

    public static String getPageNo(HBBraBankSelectorActivity activity) {
        return activity.pageNo;
    }

    public static HBProgressDialog getLoadingDialog(HBBraBankSelectorActivity activity) {
        return activity.progressDialog;
    }

    public static PullToRefreshListView getListView(HBBraBankSelectorActivity activity) {
        return activity.listView;
    }

    public static QuickAdapter getAdapter(HBBraBankSelectorActivity activity) {
        return activity.adapter;
    }

    public static LinearLayout getEmptyView(HBBraBankSelectorActivity activity) {
        return activity.emptyLayout;
    }

    @Override
    public void contentView() {
        setContentView(R.layout.activity_hb_branbank_selector);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the key that onDestroy removes, so the two strings must match.
        WalletApplication.getApplication(this).addActivity("HBBraBankSelectorActivity", this);
        // readIntent must run before initViews, which uses cityName; initList then needs the list
        // view that initViews finds, and initViews needs the layout from contentView already set.
        readIntent();
        initViews();
        initList();
    }


    @Override
    protected void registerDialogs() {
        // Shown by loadBranchBanks only for the first page.
        progressDialog = new HBProgressDialog(this, 0, R.string.branbank_progress_content);
        registerDialog(progressDialog);
    }

    private void readIntent() {
        Intent intent = getIntent();
        cityName = intent.getStringExtra("CityName");
        cityCode = intent.getStringExtra("CityCode");
        // Missing extras give null. A null or empty CityName makes initViews throw when it trims
        // the last character.
        cardNumber = intent.getStringExtra("Card_Number");
    }

    private void initViews() {
        searchButton = (TextView) this.findViewById(R.id.activity_hp_branbank_free);
        cityBranchView = (TextView) this.findViewById(R.id.activity_hp_branbank_reset);
        cityBranchView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Drops the last character of the city name and appends 分行; for example, "ABCD" becomes
        // "ABC分行".
        cityBranchView.setText(cityName.substring(0, cityName.length() - 1) + "分行");
        // clickListener is a field initialiser, so it is already set when onCreate reaches this
        // line even though it is declared further down.
        cityBranchView.setOnClickListener(clickListener);
        searchEdit = (EditText) this.findViewById(R.id.activity_hb_branbank_search);
        TextView moreBanks = (TextView) this.findViewById(R.id.activity_hb_branbank_more_bank);
        moreBanks.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        moreBanks.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        listView = (PullToRefreshListView) this.findViewById(R.id.activity_hb_branbank_list);
        emptyLayout = (LinearLayout) this.findViewById(R.id.activity_hb_branbank_empty);
    }

    private void initList() {
        // Only pulling at the list end is enabled; resetList sets the same mode again, so a
        // cleared search starts the same way.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setRefreshingLabel(mContext
                .getString(R.string.please_wait));
        listView.setOnRefreshListener(new BranchBankRefreshListener(this));
        adapter = new BranchBankAdapter(this, mContext,
                R.layout.item_branbank_selector_list);
        listView.setAdapter(adapter);
    }

    View.OnClickListener clickListener = new BranchBankSelectorClickListener(this);

    /**
     * Hides the list and the empty view, empties the adapter and drops the query. The next
     * loadBranchBanks then rebuilds the query from page one with the current search text.
     */
    private void resetList() {
        listView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.clear();
        queryParam = null;
        pageNo = INIT_PAGENO;
    }

    /**
     * 请求分行数据
     */
    private void loadBranchBanks() {
        if (!loading) {
            loading = true;
            // Only the first page shows the blocking progress dialog; later pages show the list's
            // own refreshing label set in initList.
            if (pageNo.equals(INIT_PAGENO)) {
                progressDialog.setmMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
            // Reused when not null, so edits to the search text take effect only after resetList.
            if (queryParam == null) {
                queryParam = new CardSet$GetBranchBankParam(this.cardNumber,
                        searchEdit.getText().toString(), this.cityCode, pageNo,
                        pageSize);
            }
            BranchBankTask task = new BranchBankTask(this, "", 0, "");
            executeRequest(task);
        }
    }

    /**
     * 加载分行列表失败
     */
    private void showLoadError(final Result result) {
        // Unlike showBranchBanks, this leaves loading as it is.
        ui(new BranchBankErrorRunnable(this, result));
    }

    /**
     * 显示分行列表
     */
    private void showBranchBanks(QueryResultBranchBanks result) {
        // Cleared on the calling thread before the UI update is posted, so another page can be
        // requested as soon as results arrive.
        loading = false;
        ui(new BranchBankLoadRunnable(this, result));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added under the same key.
        WalletApplication.getApplication(this).DeleteAcitivity("HBBraBankSelectorActivity");
    }

}
