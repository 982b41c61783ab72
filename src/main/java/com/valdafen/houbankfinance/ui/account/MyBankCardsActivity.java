/*
 * Lists the user's bank cards in a pull-to-refresh list and lets the user start adding a new card.
 * onCreate reads an optional preselected card number, sets up the list and BankCardAdapter, shows
 * the refreshing header and executes LoadBankCardsTask. A success result is posted on the UI
 * thread as BankCardListSuccessRunnable; a failure goes to ui as BankCardListFailRunnable. Helper
 * classes read and change isFetching, the adapter, the image options and the selected card through
 * static bridges. Tapping the add row opens HBCardActivity with request code 2. An OK result there
 * updates the selected card number and reloads the list.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.HBBankCard;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.Log;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankCardAdapter;
import unnamed.BankCardRefreshListener;
import unnamed.LoadBankCardsTask;
import unnamed.BankCardListSuccessRunnable;
import unnamed.BankCardListFailRunnable;

/**
 * 绑定的银行卡信息列表Activity。<br>
 *
 */

public class MyBankCardsActivity extends BaseActivity {
    @Bind(R.id.ivHeadIcon)
    ImageView ivHeadIcon;
    @Bind(R.id.ivHeadLine)
    View ivHeadLine;
    @Bind(R.id.walletlogo)
    LinearLayout walletlogo;
    @Bind(R.id.mt_action_title)
    TextView actionbartitle ;
    @Bind(R.id.returnbackbtn)
    ImageView returnbackbtn;
    @Bind(R.id.ptf_listview)
    public PullToRefreshListView ptfListview;
    @Bind(R.id.ll_add_bank_card)
    LinearLayout llAddBankCard;

    /**
     * Intent extra keys: EXTRA_SELECT_CARD_NUMBER is read in onCreate, and the other two are put
     * on the intent to HBCardActivity.
     */
    public static final String EXTRA_MY_CARD_NUMBERS = "com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_MY_CARD_NUMBERS";
    public static final String EXTRA_SELECT_CARD_NUMBER = "com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_SELECT_CARD_NUMBER";
    public static final String EXTRA_ADD_CARD = "com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_ADD_CARD";


    /**
     * Upper limit compared in ll_add_bank_card against the number of cards whose isBinding is
     * false.
     */
    public static final int EX_CARD_NUMBER_MAX = 4;
    /**选中的银行卡号*/
    private String selectedCardNumber;

    /**数据请求返回状态*/
    private boolean isFetching = false;

    private QuickAdapter cardAdapter;
    private ListView cardListView;
    /**
     * The default_bank image is shown while loading, for an empty URI and on failure. Images are
     * cached in memory and on disk and decoded as RGB_565.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_bank).
                                            showImageForEmptyUri(R.mipmap.default_bank).
                                            showImageOnFail(R.mipmap.default_bank).
                                            cacheInMemory(true).
                                            cacheOnDisk(true).
                                            bitmapConfig(Bitmap.Config.RGB_565).
                                            build();

    /*
     * 供 unnamed 包中的辅助类访问的方法
     */
    public static DisplayImageOptions getImageOptions(MyBankCardsActivity activity) {
        return activity.imageOptions;
    }

    public static void handleCardsResult(MyBankCardsActivity activity, QueryResult result) {
        activity.onCardsLoaded(result);
    }

    public static void handleError(MyBankCardsActivity activity, Result result) {
        activity.onRequestError(result);
    }

    /**
     * Stores and returns the same value, so a helper can set the flag inside an expression.
     */
    public static boolean setFetching(MyBankCardsActivity activity, boolean fetching) {
        activity.isFetching = fetching;
        return fetching;
    }

    public static String getSelectedCardNumber(MyBankCardsActivity activity) {
        return activity.selectedCardNumber;
    }

    public static boolean isFetching(MyBankCardsActivity activity) {
        return activity.isFetching;
    }

    public static void triggerFetchData(MyBankCardsActivity activity) {
        activity.fetchData();
    }

    public static QuickAdapter getCardAdapter(MyBankCardsActivity activity) {
        return activity.cardAdapter;
    }

    @Override
    public void contentView() {
        setContentView(R.layout.act_bank_cards);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the key "BaseActivity" rather than a class-specific tag.
        WalletApplication.getApplication(this).addActivity("BaseActivity", this);
        Intent intent = getIntent();
        // Null when the extra is absent; helpers read it through getSelectedCardNumber.
        selectedCardNumber = intent.getStringExtra(EXTRA_SELECT_CARD_NUMBER);
        initViews();
        // Shows the refreshing header before fetchData sends the request.
        ptfListview.setRefreshing();
        fetchData();
    }

    private void initViews() {

        actionbartitle.setText(getString(R.string.my_bank_card));
        // Must come before the adapter lines, because it assigns cardListView from ptfListview.
        initRefreshList();
        cardAdapter = new BankCardAdapter(this,mContext
                , R.layout.item_my_bank_card);
        cardListView.setAdapter(cardAdapter);
        // The gap between cards is the middle_padding dimension, in pixels.
        cardListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.middle_padding));


    }


    private void initRefreshList() {
        cardListView = ptfListview.getRefreshableView();
        // Only pulling from the top of the list triggers a refresh, which goes to
        // BankCardRefreshListener.
        ptfListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptfListview.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.refreshing));
        ptfListview.setOnRefreshListener(new BankCardRefreshListener(this));
    }

    /**
     * 发送请求数据
     */
    private void fetchData(){
        Log.d("BaseActivity", this.getClass().getName() + " fetchData ========= ");
        // Set before the request goes out; helpers change it later through setFetching.
        isFetching = true;
        executeRequest(new LoadBankCardsTask(this, "", 0, ""));
    }

    /**
     * 请求成功，填充数据
     *
     */
    private void onCardsLoaded(QueryResult<HBBankCard> result) {
        // Posted with runOnUiThread here, while the error path uses the base class's ui.
        runOnUiThread(new BankCardListSuccessRunnable(this, result));
    }


    private void onRequestError(Result result) {
        ui(new BankCardListFailRunnable(this, result));
    }

    @OnClick(R.id.ll_add_bank_card)
    public void ll_add_bank_card(){
        List<HBBankCard> payCards = cardAdapter.getData();
        ArrayList<String> myCardNumbers = new ArrayList<String>();
        int k=0;
        // Every card number is collected, but only cards with isBinding false are counted. For
        // example, three such cards give k = 3, below the limit of 4, and HBCardActivity opens;
        // four give k = 4, and card_full is shown instead.
        for (HBBankCard payCard : payCards) {
            myCardNumbers.add(payCard.getCard_number());
            if (payCard.isBinding()) {
                continue;
            }
            k++;
        }
        if(k<EX_CARD_NUMBER_MAX){
            Intent intent = new Intent(new Intent(this, HBCardActivity.class));
            intent.putStringArrayListExtra(EXTRA_MY_CARD_NUMBERS, myCardNumbers);
            intent.putExtra(EXTRA_ADD_CARD,true); //将是否是点击的添加银行卡传递给添加银行卡界面
            // Request code 2 is the value onActivityResult checks.
            startActivityForResult(intent, 2);
        } else {
            fail(R.string.card_full);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2
                && resultCode == RESULT_OK) {
            // Read with a literal key; when that extra is missing, the previous selection is kept.
            ReturnBank returnBank = (ReturnBank) data.getSerializableExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK");
            if(returnBank!=null){
                selectedCardNumber = returnBank.getCard_number();
            }
            // Reloads in both cases, so a newly added card shows up in the list.
            fetchData();
            ptfListview.setRefreshing();
        }
    }

}
