package com.valdafen.houbankfinance.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.card.QueryResultPayPlatformId;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.lianlianpay.MobileSecurePayer;
import com.valdafen.houbankfinance.lianlianpay.PayHandlerHelp;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

import unnamed.BalancePurchaseTask;
import unnamed.EnsurePayTask;
import unnamed.PayHelpCallback;
import unnamed.PayTokenTask;
import unnamed.PlatformIdTask;

public class PayHelp {
	
	/**
	 * Positions 0 to 2 are what parsePayWay returns for the three platform names; -1 stands for an
	 * unknown or missing name.
	 */
	public static final int PAYWAY_ZHIFUTONG_IINDEX = 0;
	public static final int PAYWAY_LIANLIAN_INDEX = 1;
	public static final int PAYWAY_BALANCE_INDEX = 2;
	/**
	 * PayInfo.purpose starts at 0, so a PayInfo that never had setPurpose called reads as
	 * PAY_PURPOSE_RECHARGE.
	 */
	public static final int PAY_PURPOSE_RECHARGE = 0;//充值
	public static final int PAY_PURPOSE_PURCHASE = 1;//普通购买
	public static final int PAY_PURPOSE_PURCHASE_IC = 2;//IC 购买

	public static final String PAYWAY_ZHIFUTONG_NAME = "ZHIFUTONGPAY";
	public static final String PAYWAY_LIANLIAN_NAME = "LIANLIANPAY" ;
	public static final String PAYWAY_BALANCE_NAME = "BALANCE" ;
	public static final String IS_BALANCE = "Y";
	
	/**
	 * Keys read from the map passed to pay(): PLATFORM picks the branch, and CAPTCHA is read only
	 * on the ZHIFUTONG branch.
	 */
	public static final String PLATFORM = "PLATFORM";
	public static final String CAPTCHA = "CAPTCHA";
	
	private PayInfo payInfo;
	private Activity activity;
	private CallBack callBack;
	private OrderResult orderResult;
	/**
	 * Holds -1 until a platform name parses. It is overwritten on each platform query and each
	 * pay() call, and successPay and failPay report whatever value it holds then.
	 */
	private int payWayIndex = -1;

	public interface CallBack {
		void perpare();
		void perpareFail(String msg);
		void payByPlatform(int payWayIndex,OrderResult orderResult);
		void successPay(int payWayIndex);
		void failPay(int payWayIndex,String errorMsg);
	}

	public PayHelp(Activity activity,CallBack callBack){
		this.activity = activity;
		this.callBack = callBack;
	}

	public static PayInfo getPayInfo(PayHelp payHelp){
		return payHelp.payInfo;
	}

	public static void handlePlatformId(PayHelp payHelp,QueryResultPayPlatformId payPlatformId){
		payHelp.onPlatformQueried(payPlatformId);
	}

	public static void handleOrderResult(PayHelp payHelp,OrderResult orderResult){
		payHelp.dispatchByPlatform(orderResult);
	}

	public void requestPay(PayInfo payInfo){
		this.payInfo = payInfo;
		queryPayPlatform();
	}


	/**
	 * Skips the platform query and token steps, so orderResult keeps any value it had before.
	 */
	public void requestPayByBalance(PayInfo payInfo){
		this.payInfo = payInfo;
		Map<String,String> map = new HashMap<>();
		//支付方式为余额支付
		map.put(PLATFORM,PAYWAY_BALANCE_NAME);
		pay(map);
	}

	public static Activity getActivity(PayHelp payHelp){
		return payHelp.activity;
	}

	public static CallBack getCallBack(PayHelp payHelp){
		return payHelp.callBack;
	}

	private void queryPayPlatform(){
		callBack.perpare();
		PlatformIdTask platformIdTask = new PlatformIdTask(this,"",0,"");
		BackgroundExecutor.execute(platformIdTask);
	}

	/**
	 * The token task starts only when the name parses to 0, 1 or 2; otherwise the caller gets
	 * perpareFail with the platform error text.
	 */
	private void onPlatformQueried(QueryResultPayPlatformId queryResultPayPlatformId){
		String platform_en_name = queryResultPayPlatformId.getPlatform_en_name();
		payWayIndex = parsePayWay(platform_en_name);
		if(payWayIndex != -1){
			startPlatformPay();
		}else{
			callBack.perpareFail(activity.getString(R.string.huiben_order_platform_error));
		}
	}

	private void startPlatformPay(){
		PayTokenTask payTokenTask = new PayTokenTask(this,"",0,"");
		BackgroundExecutor.execute(payTokenTask);
	}

	public static int getPayWayIndex(PayHelp payHelp){
		return payHelp.payWayIndex;
	}

	public static OrderResult getOrderResult(PayHelp payHelp){
		return payHelp.orderResult;
	}

	/**
	 * TextUtils.equals treats null safely, so a missing name falls through to -1, as does any
	 * other spelling, such as "lianlianpay" in lower case.
	 */
	private int parsePayWay(String payWay){
		if(TextUtils.equals(PAYWAY_ZHIFUTONG_NAME,payWay)){
			return PAYWAY_ZHIFUTONG_IINDEX;
		}
		if(TextUtils.equals(PAYWAY_LIANLIAN_NAME, payWay)){
			return PAYWAY_LIANLIAN_INDEX;
		}
		if(TextUtils.equals(PAYWAY_BALANCE_NAME, payWay)){
			return PAYWAY_BALANCE_INDEX;
		}
		return -1;
	}

	/**
	 * The order result is kept even when dispatch fails. Only indexes 0 and 1 go on to
	 * payByPlatform, so an index of 2 (BALANCE) ends in perpareFail here as well.
	 */
	private void dispatchByPlatform(OrderResult orderResult){
		this.orderResult = orderResult;
		switch(payWayIndex){
			case PayHelp.PAYWAY_ZHIFUTONG_IINDEX:
			case PayHelp.PAYWAY_LIANLIAN_INDEX:
				callBack.payByPlatform(payWayIndex,orderResult);
				break;
			default:
				callBack.perpareFail(activity.getString(R.string.huiben_order_platform_error));
		}
	}

	/**
	 * Example: PLATFORM "LIANLIANPAY" parses to 1 and calls startLianlianPay, with no perpare call
	 * first. A null or unknown PLATFORM parses to -1 and ends in perpareFail.
	 */
	public void pay(Map<String,String> map){
		payWayIndex = parsePayWay(map.get(PLATFORM));
		switch(payWayIndex){
			case PayHelp.PAYWAY_ZHIFUTONG_IINDEX:
				startZhifutongPay(map.get(CAPTCHA));
				break;
			case PayHelp.PAYWAY_LIANLIAN_INDEX:
				startLianlianPay();
				break;
			case PayHelp.PAYWAY_BALANCE_INDEX:
				callBack.perpare();
				startBalancePay();
				break;
			default:
				callBack.perpareFail(activity.getString(R.string.huiben_order_platform_error));
		}
	}

	private void startBalancePay(){
		BalancePurchaseTask balancePurchaseTask = new BalancePurchaseTask(this,"",0,"");
		BackgroundExecutor.execute(balancePurchaseTask);
	}
	
	/**
	 * orderResult must already be stored by dispatchByPlatform, because its content is what gets
	 * passed to the payer.
	 */
	private void startLianlianPay(){
		MobileSecurePayer llb = new MobileSecurePayer();
		llb.pay(orderResult.getContentPay(), new PayHandlerHelp(new PayHelpCallback(this)), 1, activity,false);
	}
	
	private void startZhifutongPay(String captcha){
		callBack.perpare();
		EnsurePayTask ensurePayTask = new EnsurePayTask(this,"",0,"",captcha);
		BackgroundExecutor.execute(ensurePayTask);
	}

	/**
	 * The Result is not read; success is reported only by the current payWayIndex.
	 */
	private void notifySuccess(Result result){
		callBack.successPay(payWayIndex);
	}

	public static void handleResult(PayHelp payHelp,Result result){
		payHelp.notifySuccess(result);
	}
}
