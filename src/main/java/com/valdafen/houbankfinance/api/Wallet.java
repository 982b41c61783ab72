/*
 * Wallet is the app's single client for the remote mobile service. Each public method sends one
 * request to a path such as user/login and turns the reply into a typed result or a
 * WalletException. Nearly every method runs the same pipeline. modifyExtraParam stamps the
 * parameter with the stored uuid, the native sha code and a fixed version, and the parameter is
 * then encrypted through the shared SecretUtil and sent with RequestUtils.post. The reply is
 * decrypted with the same SecretUtil and bound by Gson to the expected type. Failures map to
 * codes: a null binding gives -1000, any rescode other than "00000" carries the server's code and
 * text, an IOException gives -1 and a JsonParseException gives -2. The instance is a lazy
 * singleton: the first getInstance call fixes its context, sha code and cipher, and only the uuid
 * is re-read per request.
 */
package com.valdafen.houbankfinance.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.api.assets.IAssets;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$CreditAssignSelectParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetAssignCompListParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetAssignListParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetInAssignListParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetOrderListParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$QuickCreditParam;
import com.valdafen.houbankfinance.api.assign.HBplanAssignMothed;
import com.valdafen.houbankfinance.api.assign.QueryResultAssignable;
import com.valdafen.houbankfinance.api.assign.QueryResultAssigned;
import com.valdafen.houbankfinance.api.assign.QueryResultAssigning;
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$GetMyInvitationCdParam;
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$MyInvitationListParam;
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$MyWinListParam;
import com.valdafen.houbankfinance.api.benefits.IBenefits;
import com.valdafen.houbankfinance.api.benefits.QueryResultInvitedFriend;
import com.valdafen.houbankfinance.api.benefits.QueryResultReward;
import com.valdafen.houbankfinance.api.card.CardSet$GetBanksParam;
import com.valdafen.houbankfinance.api.card.CardSet$GetBranchBankParam;
import com.valdafen.houbankfinance.api.card.CardSet$GetReceivePayBankParam;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankFirst;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankSecond;
import com.valdafen.houbankfinance.api.card.CardSet$SetReceivePayBankParam;
import com.valdafen.houbankfinance.api.card.CardSet$getPayPlatformIdParam;
import com.valdafen.houbankfinance.api.card.ICardMothed;
import com.valdafen.houbankfinance.api.card.QueryResultBanks;
import com.valdafen.houbankfinance.api.card.QueryResultBranchBanks;
import com.valdafen.houbankfinance.api.card.QueryResultPayPlatformId;
import com.valdafen.houbankfinance.api.card.QueryResultProvinceAndCity;
import com.valdafen.houbankfinance.api.creditor.ICreditorMethod;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CheckContractParam;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CreditorDetailParam;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CreditorListParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositContractParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositGetCreditParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositHistoryProfitParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.RollOutParam;
import com.valdafen.houbankfinance.api.deposit.IDepositMethod;
import com.valdafen.houbankfinance.api.order.IOrderMethod;
import com.valdafen.houbankfinance.api.order.OrderSet.GetPurchaseDetailListParam;
import com.valdafen.houbankfinance.api.order.OrderSet.GetReadyLoanListParam;
import com.valdafen.houbankfinance.api.order.OrderSet.ReSendVerifyParam;
import com.valdafen.houbankfinance.api.pay.IPayPlatfor;
import com.valdafen.houbankfinance.api.pay.PaySet.ensurePayParam;
import com.valdafen.houbankfinance.api.pay.PaySet.getPayTokenParam;
import com.valdafen.houbankfinance.api.pay.PaySet.rechargeGetTokenParam;
import com.valdafen.houbankfinance.api.plans.IPlansMethod;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetBannerListParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlanCategoryParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlansByKindParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetRegularPlanByIdParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ImmediateAccessParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ImmediateAccessPlanParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ProductionContractParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.PurchaseByBalanceParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetReqContentForLianlianParam;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanCategoryList;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.api.privilege.IPrivilegeMethod;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegeBalanceParam;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegeListParam;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegePurchaseParam;
import com.valdafen.houbankfinance.api.push.IMessageMethod;
import com.valdafen.houbankfinance.api.push.MessageSet.CheckMsgParam;
import com.valdafen.houbankfinance.api.push.MessageSet.MessageListParam;
import com.valdafen.houbankfinance.api.push.MessageSet.PusherParam;
import com.valdafen.houbankfinance.api.resource.IResource;
import com.valdafen.houbankfinance.api.resource.ResourceParamSet$LaunchIamgeParam;
import com.valdafen.houbankfinance.api.user.BlackBoxResult;
import com.valdafen.houbankfinance.api.user.IUserMethod;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashLimitParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$AuthUserParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$BindingMobileParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$GetIsFirstBuyParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyLoginTimeParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyPasswordParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyPurPasswordParamForgot;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifySculptureParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$PageHistoryInfoParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$RegisterParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$SureApplyCashParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$SwitchParam;
import com.valdafen.houbankfinance.api.util.IUtilMethod;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CashDrawSkipOneParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$FeedbackParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$FillInviteCodeParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$GetCaptcha;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendCashDrawParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$searchInvitePeopleByCode;
import com.valdafen.houbankfinance.api.wallet.IWallet;
import com.valdafen.houbankfinance.api.wallet.WalletParamSet.FundFlowListParam;
import com.valdafen.houbankfinance.entity.AccumulatedIncome;
import com.valdafen.houbankfinance.entity.ApplyCashEntity;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.entity.AssignApply;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.Banner;
import com.valdafen.houbankfinance.entity.CheckMessage;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.entity.CreditorDetail;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.entity.GetLianLianResult;
import com.valdafen.houbankfinance.entity.HBBankCard;
import com.valdafen.houbankfinance.entity.HistoryProfit;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.ImmediateAccess;
import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.entity.InViteCodeStatu;
import com.valdafen.houbankfinance.entity.InvitationCode;
import com.valdafen.houbankfinance.entity.InviteInfo;
import com.valdafen.houbankfinance.entity.LaunchImagePath;
import com.valdafen.houbankfinance.entity.LimitedWithdrawal;
import com.valdafen.houbankfinance.entity.Loan;
import com.valdafen.houbankfinance.entity.Message;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome;
import com.valdafen.houbankfinance.entity.MyTotalAsset;
import com.valdafen.houbankfinance.entity.NoviceResult;
import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.entity.PictureValidate;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.entity.PrivilegeBalance;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;
import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.entity.RecePayCard;
import com.valdafen.houbankfinance.entity.ResultPayBankFirst;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.entity.TotalInvestAmount;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.utils.JNIUtils;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.secret.SecretUtil;

import java.io.File;
import java.io.IOException;

/**
 * Implements every per-area API interface at once, so callers can hold it as IUserMethod, IWallet
 * or any of the others while all of them share one cipher, one Gson and one identity stamp; a
 * method added to any of those interfaces must be implemented here.
 */
public class Wallet implements IAssets, HBplanAssignMothed, IBenefits, ICardMothed, ICreditorMethod,
		IDepositMethod, IOrderMethod, IPayPlatfor, IPlansMethod, IPrivilegeMethod,
		IMessageMethod, IResource, IUserMethod, IUtilMethod, IWallet {

	public static final String BASE_URL = "https://www.wallet-service.example/mobile/";
	/**
	 * Log tag for the request traces; most methods log the still-encrypted reply under "data:" and
	 * the decrypted text under "json:", and a few log only one of the two or neither.
	 */
	public static final String TAG = "Wallet";

	/**
	 * Set once by getInstance and never cleared, so one Wallet serves the whole process and its
	 * constructor runs at most once per process.
	 */
	private static Wallet mWallet = null;
	/**
	 * Holds the uuid from SharedPreferencesUtil; it is overwritten on every modifyExtraParam call,
	 * so a uuid saved to preferences later is picked up by the next stamped request without
	 * rebuilding the singleton.
	 */
	private String mUuid;
	/**
	 * One Gson reused for every reply; the TypeToken handed to each fromJson call, not this
	 * instance, decides what class the reply becomes.
	 */
	private Gson mGson = new Gson();
	/**
	 * Application context of the first caller's Activity, or null; the application context
	 * outlives any one screen, which matters because the singleton keeps it for the life of the
	 * process.
	 */
	private Context mContext;
	/**
	 * Read once from JNIUtils at construction and then copied unchanged onto every stamped
	 * parameter.
	 */
	private String mShaCode;
	/**
	 * Single cipher used in both directions: each parameter encrypts itself with it through
	 * toEncryptString, and each reply is decrypted with it, so requests and replies rely on the
	 * same key material for the life of the process.
	 */
	private SecretUtil mSecretUtil;

	/**
	 * Private so getInstance is the only way in; every native value is read here exactly once, so
	 * a different key or sha code from JNIUtils is only seen after the process restarts and a new
	 * singleton is built.
	 */
	private Wallet(Activity context) {
		// A task may ask before its screen has a context; the first ask can come with none.
		mContext = context != null ? context.getApplicationContext() : null;
		mShaCode = JNIUtils.getShaCode(context);
		// Key and the second JNIUtils value together configure the one SecretUtil that every
		// method below uses for encryption and decryption.
		mSecretUtil = SecretUtil.getInstance(JNIUtils.get3DESKey(context),
				JNIUtils.get3DESVi(context));

	}

	/**
	 * Re-reads the stored uuid into mUuid on each call instead of caching it at construction,
	 * which is what lets a uuid written after startup reach the server.
	 */
	private void getUuid(Context context) {
		mUuid = SharedPreferencesUtil.getUuid(context);
	}

	/**
	 * Only the first call's Activity is used; later calls return the existing instance and their
	 * argument has no effect, so a screen cannot swap in its own context or keys.
	 */
	public static Wallet getInstance(Activity context) {
		if (mWallet == null) {
			mWallet = new Wallet(context);
		}
		return mWallet;
	}

	/**
	 * Each calling method runs this before toEncryptString, so the encrypted payload is produced
	 * from the already stamped parameter; methods that skip it send no uuid, sha code or version
	 * at all.
	 */
	private void modifyExtraParam(ParamSet$Param param) {
		getUuid(mContext);
		param.setUuid(mUuid);
		param.setShaCode(mShaCode);
		// The version is a literal here rather than read from the package, so every stamped
		// request reports this value whatever build is installed, and it changes only when this
		// line is edited.
		param.setVersion("1.5.13");
	}

	/**
	 * Posts the encrypted credentials to user/login and returns the bound User only when its
	 * rescode is "00000"; it never returns null, so callers branch on WalletException rather than
	 * on the return value.
	 */
	@Override
	public User login(UserParamSet$LoginParam loginPram) throws WalletException {
		try {
			// Stamping comes first because toEncryptString below builds the request body from the
			// parameter as it stands at that point.
			modifyExtraParam(loginPram);
			// The declared IOException from RequestUtils.post is what the first catch maps to code
			// -1, with the original exception kept as the cause.
			String queryResltStr = RequestUtils.post(
					"user/login", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			// The reply comes back encrypted and is decrypted with the same SecretUtil that
			// encrypted the request, so both ends must share that key material.
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			// The anonymous TypeToken subclass carries the target type to Gson; for a plain class
			// like User it is equivalent to User.class, and for generic results elsewhere it is
			// what keeps the element type.
			User user = mGson.fromJson(queryResltStr,
					new TypeToken<User>() {
					}.getType());
			// Gson returns null for an empty or whitespace-only document, so a blank reply ends
			// here as code -1000 instead of as a NullPointerException on the rescode check.
			if (user == null) {
				throw new WalletException(new Result("-1000"));
			}
			// The success test is an exact string match: a reply whose rescode is "12345" throws
			// Result("12345", its getResmsg_cn text), and a numeric 0 bound into a String field
			// would read "0" and also fail the test.
			if (!user.getRescode().equals("00000")) {
				throw new WalletException(new Result(user.getRescode(), user
						.getResmsg_cn()));
			}
			// Reached only after the rescode check, so the logged user id always comes from an
			// accepted reply.
			Log.d(TAG, "mUser:" + user.getUserId());
			return user;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Fetches the start-page image description from appstartpage/getAppHome; like login it never
	 * returns null, so a caller that falls back to a default image must do so in its catch block,
	 * and a blank reply arrives there as -1000.
	 */
	@Override
	public LaunchImagePath getLaunchImagePath(ResourceParamSet$LaunchIamgeParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"appstartpage/getAppHome", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			LaunchImagePath path = mGson.fromJson(queryResltStr,
					new TypeToken<LaunchImagePath>() {
					}.getType());
			if (path == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!path.getRescode().equals("00000")) {
				throw new WalletException(new Result(path.getRescode(), path
						.getResmsg_cn()));
			}
			return path;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Asks user/checkCaptcha whether the entered code is accepted; the answer is carried entirely
	 * by the rescode, so a rejected code surfaces as WalletException with the server's code and
	 * the returned Result always means success.
	 */
	@Override
	public Result checkVerifyCode(UtilParamSet$CheckVerifyParam modelParam)
			throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"user/checkCaptcha", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result usrCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (usrCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!usrCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(usrCode.getRescode(),
						usrCode.getResmsg_cn()));
			}
			return usrCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts a CashDrawSkipOneParam to options/modfiyWithPwdOne; ModifyPurcharsePassWordForgot
	 * further down posts to the matching options/modfiyWithPwdTwo path, so changes to one
	 * request's fields may need a look at the other.
	 */
	@Override
	public Result checkCashDrawMsg(UtilParamSet$CashDrawSkipOneParam modelParam)
			throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"options/modfiyWithPwdOne", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result usrCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (usrCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!usrCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(usrCode.getRescode(),
						usrCode.getResmsg_cn()));
			}
			return usrCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Requests a code through user/captcha; sendCashDrawCode and getCaptcha reach
	 * captcha/getCaptcha instead, so these three differ only in path and parameter class while
	 * sharing the same reply handling.
	 */
	@Override
	public Result sendVerifyCode(UtilParamSet$SendVerifyParam modelParam) throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"user/captcha", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result usrCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (usrCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!usrCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(usrCode.getRescode(),
						usrCode.getResmsg_cn()));
			}
			return usrCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts a SendCashDrawParam to captcha/getCaptcha, the same path getCaptcha uses with a
	 * GetCaptcha parameter; only the encrypted fields tell the server which of the two callers
	 * sent the request.
	 */
	public Result sendCashDrawCode(UtilParamSet$SendCashDrawParam modelParam) throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"captcha/getCaptcha", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result usrCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (usrCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!usrCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(usrCode.getRescode(),
						usrCode.getResmsg_cn()));
			}
			return usrCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Creates an account through user/register and, like login, binds the reply to User and logs
	 * its user id after the rescode check; the uuid stamped at this moment is the one sent with
	 * the registration.
	 */
	@Override
	public User register(UserParamSet$RegisterParam loginPram) throws WalletException {
		try {
			modifyExtraParam(loginPram);
			String queryResltStr = RequestUtils.post(
					"user/register", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			User user = mGson.fromJson(queryResltStr,
					new TypeToken<User>() {
					}.getType());
			if (user == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!user.getRescode().equals("00000")) {
				throw new WalletException(new Result(user.getRescode(), user
						.getResmsg_cn()));
			}
			Log.d(TAG, "mUser:" + user.getUserId());
			return user;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Submits an invite code to user/registrationICd; the reply holds nothing beyond the status
	 * fields of Result, so a normal return is the only sign the server accepted the code.
	 */
	@Override
	public Result fillInviteCode(UtilParamSet$FillInviteCodeParam loginPram) throws WalletException {
		try {
			modifyExtraParam(loginPram);
			String queryResltStr = RequestUtils.post(
					"user/registrationICd", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Sends the AuthUserParam fields to options/authenticationSubmit and reduces the reply to a
	 * status Result; a refusal reaches the caller as WalletException whose Result holds the server
	 * code and its getResmsg_cn text, while any other reply fields are dropped.
	 */
	@Override
	public Result authUser(UserParamSet$AuthUserParam modelParam) throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"options/authenticationSubmit", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reuses UserParamSet$LoginParam as the body for user/resetPassword, so the class that carries
	 * login credentials also carries the reset; only the path separates the two requests, and a
	 * field added to LoginParam reaches both endpoints.
	 */
	@Override
	public Result submitNewPassword(UserParamSet$LoginParam loginPram) throws WalletException {
		try {
			modifyExtraParam(loginPram);
			String queryResltStr = RequestUtils.post(
					"user/resetPassword", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result userCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (userCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!userCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(userCode.getRescode(),
						userCode.getResmsg_cn()));
			}
			return userCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a ModifyPasswordParam to options/updatePassword; ModifyPurcharsePassWord below takes
	 * the same parameter class but posts to options/modifyPayPwd, so the path alone decides which
	 * password the server changes.
	 */
	@Override
	public Result modifyPassword(UserParamSet$ModifyPasswordParam loginPram)
			throws WalletException {
		try {
			modifyExtraParam(loginPram);
			String queryResltStr = RequestUtils.post(
					"options/updatePassword", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result userCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (userCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!userCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(userCode.getRescode(),
						userCode.getResmsg_cn()));
			}
			return userCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * First of three planAssign queries that take GetOrderListParam and return
	 * QueryResult<Assign>; neither the encrypted nor the decrypted reply is logged here, so a
	 * failure shows only through the thrown code.
	 */
	@Override
	public QueryResult<Assign> getOrderListByStatus(
			HBPlanAssignParamSet$GetOrderListParam pram) throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils
					.post("planAssign/getOrderListByStatus",
							pram.toEncryptString(mSecretUtil));
			// The decrypted text goes straight to Gson; Gson's lenient reading still rejects text
			// that is not a JSON object for this type, and that ends in the -2 branch.
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<Assign> tQueryResult = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResult<Assign>>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			// The check reads getRescode on the bound object, so the paging wrapper must expose
			// the same rescode and getResmsg_cn fields as the single-object replies for this gate
			// to work.
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	@Override
	public Result submitFeedback(UtilParamSet$FeedbackParam loginPram) throws WalletException {
		try {
			modifyExtraParam(loginPram);
			String queryResltStr = RequestUtils.post(
					"options/insertView", loginPram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result userCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (userCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!userCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(userCode.getRescode(),
						userCode.getResmsg_cn()));
			}
			return userCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages through wallet/getCreditList into QueryResult<Creditor>; no logging is done.
	 */
	@Override
	public QueryResult<Creditor> getCreditList(ICreditorParamSet$CreditorListParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"wallet/getCreditList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			// A plain class literal cannot express QueryResult<Creditor>; without the generic
			// TypeToken Gson would fill the list with its own map objects and a later cast to
			// Creditor would fail.
			QueryResult<Creditor> tQueryResult = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResult<Creditor>>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads planAssign/getAssignList into QueryResultAssignable; that class is not generic, so the
	 * TypeToken here does the same as passing the class literal.
	 */
	@Override
	public QueryResultAssignable getAssignList(HBPlanAssignParamSet$GetAssignListParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"planAssign/getAssignList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResultAssignable tQueryResult = mGson.fromJson(
					queryResltStr,
					new TypeToken<QueryResultAssignable>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Asks options/getAppVersionInfo for version data; the server receives the literal version
	 * stamped in modifyExtraParam, not the installed build's version, and only the decrypted reply
	 * is logged.
	 */
	@Override
	public UpdateEntity getUpdate(UtilParamSet$UpdateParam updateParam)
			throws WalletException {
		try {
			modifyExtraParam(updateParam);
			String queryResltStr = RequestUtils.post(
					"options/getAppVersionInfo", updateParam.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			UpdateEntity result = mGson.fromJson(queryResltStr,
					new TypeToken<UpdateEntity>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to wallet/getRepaymentDetailList and binds a paged QueryResult<CreditorDetail>, so the
	 * detail arrives as a list of rows rather than as a single object.
	 */
	@Override
	public QueryResult<CreditorDetail> getCreditorDetail(ICreditorParamSet$CreditorDetailParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"wallet/getRepaymentDetailList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<CreditorDetail> tQueryResult = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResult<CreditorDetail>>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts the cash parameter to withdrawals/withdrawal and returns ApplyCashEntity;
	 * sureApplyCash and limitWithdrawal use the same withdrawals/ prefix. A -1 here can follow a
	 * request that already reached the server, so the caller cannot infer from it alone that
	 * nothing happened.
	 */
	@Override
	public ApplyCashEntity applyCash(UserParamSet$ApplyCashParam cashParam) throws WalletException {
		try {
			modifyExtraParam(cashParam);
			String queryResltStr = RequestUtils.post(
					"withdrawals/withdrawal", cashParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ApplyCashEntity user = mGson.fromJson(queryResltStr,
					new TypeToken<ApplyCashEntity>() {
					}.getType());
			if (user == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!user.getRescode().equals("00000")) {
				throw new WalletException(new Result(user.getRescode(), user
						.getResmsg_cn()));
			}
			return user;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ApplyCashParam to investmentCenter/getRecePayBank, the same path
	 * getRecePayBankParam uses; the two bind the reply to different classes, ReturnBank here and
	 * RecePayCard there, and Gson fills only the fields each class declares and ignores the rest.
	 */
	@Override
	public ReturnBank getReturnBank(UserParamSet$ApplyCashParam cashParam)
			throws WalletException {
		try {
			modifyExtraParam(cashParam);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getRecePayBank", cashParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ReturnBank user = mGson.fromJson(queryResltStr,
					new TypeToken<ReturnBank>() {
					}.getType());
			if (user == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!user.getRescode().equals("00000")) {
				throw new WalletException(new Result(user.getRescode(), user
						.getResmsg_cn()));
			}
			return user;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads win/myWinList into QueryResultReward; neither reply form is logged, so an empty reply
	 * and a malformed one are told apart only by -1000 versus -2.
	 */
	@Override
	public QueryResultReward GetMyWinList(BenefitsParamSet$MyWinListParam myWinListParam)
			throws WalletException {
		try {
			modifyExtraParam(myWinListParam);
			String queryResltStr = RequestUtils.post(
					"win/myWinList", myWinListParam.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResultReward tQueryResult = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResultReward>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads invitation/myInvitationList into QueryResultInvitedFriend; getMyInvitationCd uses the
	 * same invitation/ prefix but returns a single InvitationCode.
	 */
	@Override
	public QueryResultInvitedFriend GetMyInvitationList(BenefitsParamSet$MyInvitationListParam myInvitationListParam)
			throws WalletException {
		try {
			modifyExtraParam(myInvitationListParam);
			String queryResltStr = RequestUtils.post(
					"invitation/myInvitationList", myInvitationListParam.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResultInvitedFriend tQueryResult = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResultInvitedFriend>() {
					}.getType());
			if (tQueryResult == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!tQueryResult.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						tQueryResult.getRescode(),
						tQueryResult.getResmsg_cn()));
			}
			return tQueryResult;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * The only method that uses the three-argument RequestUtils.post, sending the image File
	 * alongside the encrypted fields to user/modifySculpture; the reply is decrypted and bound to
	 * Avatar like every other.
	 */
	@Override
	public Avatar upLoadAvatar(UserParamSet$ModifySculptureParam avatarParam, File file)
			throws WalletException {
		try {
			modifyExtraParam(avatarParam);
			// Only the parameter fields pass through SecretUtil; the File goes to post directly,
			// not through the cipher.
			String queryResltStr = RequestUtils.post(
					"user/modifySculpture", avatarParam.toEncryptString(mSecretUtil), file);
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Avatar avatar = mGson.fromJson(queryResltStr,
					new TypeToken<Avatar>() {
					}.getType());
			if (avatar == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!avatar.getRescode().equals("00000")) {
				throw new WalletException(new Result(avatar.getRescode(), avatar
						.getResmsg_cn()));
			}
			return avatar;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Fetches wallet/getFundFlowList as QueryResult<Deal> and, unlike most list calls here, logs
	 * both the encrypted and the decrypted body.
	 */
	@Override
	public QueryResult<Deal> GetFundFlowList(FundFlowListParam fundFlowListParam)
			throws WalletException {
		try {
			modifyExtraParam(fundFlowListParam);
			String queryResltStr = RequestUtils.post(
					"wallet/getFundFlowList", fundFlowListParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResult<Deal> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Deal>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads assets/getAccumulatedIncome into AccumulatedIncome without logging;
	 * getMyAccumulatedIncome below posts the same IdParam class to assets/getMyAccumulatedIncome
	 * and returns a different class, so callers choose by the result type they need.
	 */
	@Override
	public AccumulatedIncome getAccumulatedIncome(AssetsParamSet$IdParam idParam)
			throws WalletException {
		try {
			modifyExtraParam(idParam);
			String queryResltStr = RequestUtils.post(
					"assets/getAccumulatedIncome", idParam.toEncryptString(mSecretUtil));

			queryResltStr = mSecretUtil.decryption(queryResltStr);
			AccumulatedIncome item = mGson.fromJson(
					queryResltStr, new TypeToken<AccumulatedIncome>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Second GetOrderListParam call, differing from getOrderListByStatus only in the path
	 * planAssign/getAssignInOrderList; each of the three builds its own TypeToken, so a change to
	 * the Assign result type has to be made in all three.
	 */
	@Override
	public QueryResult<Assign> getAssignInOrderList(
			HBPlanAssignParamSet$GetOrderListParam pram) throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"planAssign/getAssignInOrderList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<Assign> item = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResult<Assign>>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads planAssign/getInAssignList into QueryResultAssigning; together with getAssignList and
	 * getAssignCompList it forms three planAssign lists, each bound to its own non-generic result
	 * class.
	 */
	@Override
	public QueryResultAssigning getInAssignList(HBPlanAssignParamSet$GetInAssignListParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"planAssign/getInAssignList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResultAssigning item = mGson.fromJson(
					queryResltStr,
					new TypeToken<QueryResultAssigning>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Third GetOrderListParam call, posting to planAssign/getAssignCompOrderList and binding the
	 * same QueryResult<Assign> as the other two.
	 */
	@Override
	public QueryResult<Assign> getAssignCompOrderList(HBPlanAssignParamSet$GetOrderListParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils
					.post("planAssign/getAssignCompOrderList",
							pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<Assign> item = mGson.fromJson(
					queryResltStr, new TypeToken<QueryResult<Assign>>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Binds planAssign/getAssignCompList to QueryResultAssigned without logging; a blank reply
	 * gives -1000 and a malformed one -2.
	 */
	@Override
	public QueryResultAssigned getAssignCompList(HBPlanAssignParamSet$GetAssignCompListParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"planAssign/getAssignCompList", pram.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResultAssigned item = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultAssigned>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a QuickCreditParam to credit/quickCreditAssign and returns AssignApply;
	 * selectAssignCredit below returns the same class from credit/assign, so one handler can
	 * process both replies.
	 */
	@Override
	public AssignApply quickCredit(HBPlanAssignParamSet$QuickCreditParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"credit/quickCreditAssign", param.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			AssignApply item = mGson.fromJson(queryResltStr,
					new TypeToken<AssignApply>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a CreditAssignSelectParam to credit/assign; on any rescode other than "00000" only the
	 * code and getResmsg_cn text survive in the thrown Result, and the rest of the AssignApply
	 * body is dropped.
	 */
	@Override
	public AssignApply selectAssignCredit(HBPlanAssignParamSet$CreditAssignSelectParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"credit/assign", param.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			AssignApply item = mGson.fromJson(queryResltStr,
					new TypeToken<AssignApply>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages push/getMessageList into QueryResult<Message> with no logging; checkMsg shares the
	 * push/ prefix but returns a single CheckMessage.
	 */
	@Override
	public QueryResult<Message> getMessageList(MessageListParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"push/getMessageList", param.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<Message> item = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Message>>() {
					}.getType());
			if (item == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!item.getRescode().equals("00000")) {
				throw new WalletException(new Result(item.getRescode(),
						item.getResmsg_cn()));
			}
			return item;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Calls push/checkNewPushMsg and returns CheckMessage; because failures are thrown rather than
	 * returned as null, a caller polling this repeatedly must catch WalletException on every
	 * dropped connection, which arrives as -1.
	 */
	@Override
	public CheckMessage checkMsg(CheckMsgParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"push/checkNewPushMsg", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			CheckMessage result = mGson.fromJson(queryResltStr,
					new TypeToken<CheckMessage>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads investmentCenter/getBanks into QueryResultBanks and is stamped like most calls,
	 * whereas getBraBanks further down sends no stamp.
	 */
	@Override
	public QueryResultBanks getBanks(CardSet$GetBanksParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getBanks", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultBanks result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultBanks>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a SetReceivePayBankParam to options/setRecePayBank and reads back only a status
	 * Result, so the saved values are not echoed; getRecePayBankParam reads from
	 * investmentCenter/getRecePayBank under a different prefix.
	 */
	@Override
	public Result setRecePayBank(CardSet$SetReceivePayBankParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/setRecePayBank", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Shares investmentCenter/getRecePayBank with getReturnBank; here the body comes from a
	 * GetReceivePayBankParam and the reply becomes a RecePayCard.
	 */
	@Override
	public RecePayCard getRecePayBankParam(CardSet$GetReceivePayBankParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getRecePayBank", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			RecePayCard result = mGson.fromJson(queryResltStr,
					new TypeToken<RecePayCard>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Fetches activity/getBannerList as QueryResult<Banner>, the only call here under the
	 * activity/ prefix; both bodies are logged.
	 */
	@Override
	public QueryResult<Banner> GetBannerList(GetBannerListParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"activity/getBannerList", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResult<Banner> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Banner>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Despite its parameter-style name this is a query: it posts a GetPlanCategoryParam to
	 * finance/getPlanCategory and returns QueryResultPlanCategoryList.
	 */
	@Override
	public QueryResultPlanCategoryList GetPlanCategoryParam(
			GetPlanCategoryParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"finance/getPlanCategory", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultPlanCategoryList result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultPlanCategoryList>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to finance/getPlansByKind and returns QueryResultPlanDetailList;
	 * GetRegularFinceByIdParam below posts to the same path, so the two requests differ only in
	 * the parameter class encrypted into the body.
	 */
	@Override
	public QueryResultPlanDetailList GetPlansByKindParam(
			GetPlansByKindParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"finance/getPlansByKind", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultPlanDetailList result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultPlanDetailList>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Same path and result type as GetPlansByKindParam; what the server returns depends only on
	 * the GetRegularPlanByIdParam fields, and the reply is still a list type even when one plan is
	 * asked for.
	 */
	@Override
	public QueryResultPlanDetailList GetRegularFinceByIdParam(
			GetRegularPlanByIdParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"finance/getPlansByKind", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultPlanDetailList result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultPlanDetailList>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a BindingMobileParam to options/bindingMobile and returns a status-only Result; the
	 * bound number is not echoed back.
	 */
	@Override
	public Result BindingMobile(UserParamSet$BindingMobileParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/bindingMobile", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads options/getOptions into OptionEntity with an ApplyCashParam body; that parameter class
	 * is shared by six methods here (applyCash, getReturnBank, getOptions, getAuthState,
	 * getBalanceMoney, getInviteCodeStatu), so changing it touches all six requests.
	 */
	@Override
	public OptionEntity getOptions(UserParamSet$ApplyCashParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/getOptions", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			OptionEntity result = mGson.fromJson(queryResltStr,
					new TypeToken<OptionEntity>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a SwitchParam to options/setPushSwitch; the Result carries no new state, so after a
	 * normal return the caller keeps its own copy of the value it sent.
	 */
	@Override
	public Result setSwitch(UserParamSet$SwitchParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/setPushSwitch", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages wallet/getPurchaseDetailList into QueryResult<Order>, logging both the encrypted and
	 * decrypted bodies.
	 */
	@Override
	public QueryResult<Order> getPurchaseDetailList(GetPurchaseDetailListParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"wallet/getPurchaseDetailList", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResult<Order> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Order>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to perMatch/getPerMatchDetailList, a path that shares no words with the method name,
	 * and binds QueryResult<Loan>.
	 */
	@Override
	public QueryResult<Loan> GetReadyLoanList(GetReadyLoanListParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"perMatch/getPerMatchDetailList", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResult<Loan> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Loan>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads invitation/getMyInvitationCd into a single InvitationCode, stamped with the current
	 * uuid.
	 */
	@Override
	public InvitationCode getMyInvitationCd(BenefitsParamSet$GetMyInvitationCdParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"invitation/getMyInvitationCd", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			InvitationCode result = mGson.fromJson(queryResltStr,
					new TypeToken<InvitationCode>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads user/getIdcardInfo into IDAuthStateEntity using the shared ApplyCashParam as its body.
	 */
	@Override
	public IDAuthStateEntity getAuthState(UserParamSet$ApplyCashParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"user/getIdcardInfo", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			IDAuthStateEntity result = mGson.fromJson(queryResltStr,
					new TypeToken<IDAuthStateEntity>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a searchInvitePeopleByCode parameter to user/getUserInfoByICd and returns InviteInfo;
	 * as everywhere here, a non-success reply is thrown, never returned as an empty InviteInfo.
	 */
	@Override
	public InviteInfo getInviteInfo(UtilParamSet$searchInvitePeopleByCode entity)
			throws WalletException {
		try {
			modifyExtraParam(entity);
			String queryResltStr = RequestUtils.post(
					"user/getUserInfoByICd", entity.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			InviteInfo result = mGson.fromJson(queryResltStr,
					new TypeToken<InviteInfo>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads investmentCenter/getAccountBalance into BalanceMoney; the amounts are exactly what
	 * Gson bound from the reply, with no arithmetic or rounding done here.
	 */
	@Override
	public BalanceMoney getBalanceMoney(UserParamSet$ApplyCashParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getAccountBalance", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			BalanceMoney result = mGson.fromJson(queryResltStr,
					new TypeToken<BalanceMoney>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts a ModifyLoginTimeParam to user/modifyLoginTime and returns a status Result.
	 */
	@Override
	public Result modifyLoginTimeParam(UserParamSet$ModifyLoginTimeParam modelParam)
			throws WalletException {
		try {
			modifyExtraParam(modelParam);
			String queryResltStr = RequestUtils.post(
					"user/modifyLoginTime", modelParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result userCode = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (userCode == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!userCode.getRescode().equals("00000")) {
				throw new WalletException(new Result(userCode.getRescode(),
						userCode.getResmsg_cn()));
			}
			return userCode;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to investmentCenter/buyProductByBalance and returns OrderResult; purchaseICByBalance
	 * sends the same PurchaseByBalanceParam class to investmentCenter/buyDepositGetByBalance.
	 */
	@Override
	public OrderResult purchaseByBalance(PurchaseByBalanceParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/buyProductByBalance", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			// Reaching this binding means the server replied; a -1 from the post above gives no
			// word on whether the purchase was carried out, so the caller has to check the order
			// state another way.
			OrderResult result = mGson.fromJson(queryResltStr,
					new TypeToken<OrderResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a PusherParam to push/addDevice; logoutPusher sends the same parameter class to
	 * push/cancelDevice, so one filled parameter can serve both calls.
	 */
	@Override
	public Result registerPusher(PusherParam pusherParam) throws WalletException {
		try {
			modifyExtraParam(pusherParam);
			String queryResltStr = RequestUtils.post(
					"push/addDevice", pusherParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Counterpart of registerPusher at push/cancelDevice; a failure leaves the server's
	 * registration as it was, and the caller learns of it only through WalletException.
	 */
	@Override
	public Result logoutPusher(PusherParam pusherParam) throws WalletException {
		try {
			modifyExtraParam(pusherParam);
			String queryResltStr = RequestUtils.post(
					"push/cancelDevice", pusherParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Reads assets/showMyAssetDetail into MyTotalAsset; getAssets below uses the similar path
	 * assets/showAssetDetail and binds a generic MyAssetsResult instead.
	 */
	@Override
	public MyTotalAsset getTotalAssets(AssetsParamSet$IdParam idParam)
			throws WalletException {
		try {
			modifyExtraParam(idParam);
			String queryResltStr = RequestUtils.post(
					"assets/showMyAssetDetail", idParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			MyTotalAsset totalAssets = mGson.fromJson(
					queryResltStr, new TypeToken<MyTotalAsset>() {
					}.getType());
			if (totalAssets == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!totalAssets.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						totalAssets.getRescode(),
						totalAssets.getResmsg_cn()));
			}
			return totalAssets;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Reads assets/getMyAccumulatedIncome into MyAccumulatedIncome, logging only the encrypted
	 * reply and not the decrypted text.
	 */
	@Override
	public MyAccumulatedIncome getMyAccumulatedIncome(AssetsParamSet$IdParam idParam)
			throws WalletException {
		try {
			modifyExtraParam(idParam);
			String queryResltStr = RequestUtils.post(
					"assets/getMyAccumulatedIncome", idParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			MyAccumulatedIncome myAccumulatedIncome = mGson.fromJson(
					queryResltStr, new TypeToken<MyAccumulatedIncome>() {
					}.getType());
			if (myAccumulatedIncome == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!myAccumulatedIncome.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						myAccumulatedIncome.getRescode(),
						myAccumulatedIncome.getResmsg_cn()));
			}
			return myAccumulatedIncome;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * The one call bound to MyAssetsResult<FinanceEntity>; the generic TypeToken is what lets Gson
	 * build the nested items as FinanceEntity rather than as maps.
	 */
	@Override
	public MyAssetsResult<FinanceEntity> getAssets(AssetsParamSet$IdParam idParam)
			throws WalletException {
		try {
			modifyExtraParam(idParam);
			String queryResltStr = RequestUtils.post(
					"assets/showAssetDetail", idParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			MyAssetsResult<FinanceEntity> assets = mGson.fromJson(
					queryResltStr, new TypeToken<MyAssetsResult<FinanceEntity>>() {
					}.getType());
			if (assets == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!assets.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						assets.getRescode(),
						assets.getResmsg_cn()));
			}
			return assets;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Reads assets/getTotalInvestAmount into TotalInvestAmount with no logging at all.
	 */
	@Override
	public TotalInvestAmount getTotalInvestAmount(
			AssetsParamSet$IdParam idParam) throws WalletException {
		try {
			modifyExtraParam(idParam);
			String queryResltStr = RequestUtils.post(
					"assets/getTotalInvestAmount", idParam.toEncryptString(mSecretUtil));
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			TotalInvestAmount amount = mGson.fromJson(
					queryResltStr, new TypeToken<TotalInvestAmount>() {
					}.getType());
			if (amount == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!amount.getRescode().equals("00000")) {
				throw new WalletException(new Result(
						amount.getRescode(),
						amount.getResmsg_cn()));
			}
			return amount;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Fetches investmentCenter/getReqContentForLianlian into GetLianLianResult; nothing in the
	 * reply is checked here beyond the rescode, so the caller receives the content as the server
	 * sent it.
	 */
	@Override
	public GetLianLianResult getReqContentForLianlian(
			GetReqContentForLianlianParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getReqContentForLianlian", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			GetLianLianResult result = mGson.fromJson(queryResltStr,
					new TypeToken<GetLianLianResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to wallet/checkTheContract and parses the reply as it arrives: there is no decryption
	 * step between post and fromJson here, unlike nearly every other method, so this reply is read
	 * as plain JSON.
	 */
	@Override
	public ContractResult CheckContract(ICreditorParamSet$CheckContractParam pram)
			throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"wallet/checkTheContract", pram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			ContractResult result = mGson.fromJson(queryResltStr,
					new TypeToken<ContractResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Reads agreement/getServAgreementByFid into ProductionContractResult; unlike CheckContract
	 * this call decrypts before parsing.
	 */
	@Override
	public ProductionContractResult GetProductionContract(
			ProductionContractParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"agreement/getServAgreementByFid", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ProductionContractResult result = mGson.fromJson(queryResltStr,
					new TypeToken<ProductionContractResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts a GetCaptcha parameter to captcha/getCaptcha, the same path sendCashDrawCode uses; the
	 * two differ only in the parameter class.
	 */
	@Override
	public Result getCaptcha(UtilParamSet$GetCaptcha pram) throws WalletException {
		try {
			modifyExtraParam(pram);
			String queryResltStr = RequestUtils.post(
					"captcha/getCaptcha", pram.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a SureApplyCashParam to withdrawals/dealWithdrawal and returns a status Result; as
	 * with applyCash, a -1 after the request went out does not show whether the server acted on
	 * it.
	 */
	@Override
	public Result sureApplyCash(UserParamSet$SureApplyCashParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"withdrawals/dealWithdrawal", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads investmentCenter/getInvitationCdStus into InViteCodeStatu using the shared
	 * ApplyCashParam body.
	 */
	@Override
	public InViteCodeStatu getInviteCodeStatu(UserParamSet$ApplyCashParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getInvitationCdStus", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			InViteCodeStatu result = mGson.fromJson(queryResltStr,
					new TypeToken<InViteCodeStatu>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Takes no parameter, so modifyExtraParam is never called: no uuid, sha code or version goes
	 * out, and the request body is empty while the reply is still decrypted.
	 */
	@Override
	public QueryResultProvinceAndCity getProvinceAndCity()
			throws WalletException {
		try {
			// The empty body never passes through SecretUtil; only the reply goes through the
			// cipher.
			String queryResltStr = RequestUtils.post(
					"options/getProvinceAndCity", "");
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultProvinceAndCity result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultProvinceAndCity>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a PayBankFirst parameter to options/setPayBankFirst and returns ResultPayBankFirst;
	 * setPayBankSecond below posts to the matching options/setPayBankSecond path and returns a
	 * ReturnBank.
	 */
	@Override
	public ResultPayBankFirst setPayBankFirst(CardSet$PayBankFirst param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/setPayBankFirst", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ResultPayBankFirst result = mGson.fromJson(queryResltStr,
					new TypeToken<ResultPayBankFirst>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a PayBankSecond parameter to options/setPayBankSecond and binds the reply to
	 * ReturnBank, the same class getReturnBank returns.
	 */
	@Override
	public ReturnBank setPayBankSecond(CardSet$PayBankSecond param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/setPayBankSecond", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ReturnBank result = mGson.fromJson(queryResltStr,
					new TypeToken<ReturnBank>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Reads zftPay/getPayPlatformById into QueryResultPayPlatformId; the zftPay/ prefix is shared
	 * by the token, payment and resend calls below.
	 */
	@Override
	public QueryResultPayPlatformId getPlatformId(CardSet$getPayPlatformIdParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/getPayPlatformById", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultPayPlatformId result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultPayPlatformId>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Unlike getBanks it skips modifyExtraParam, so the request carries only what the caller set
	 * on GetBranchBankParam, without the uuid, sha code or version.
	 */
	@Override
	public QueryResultBranchBanks getBraBanks(CardSet$GetBranchBankParam getBranchBankParam)
			throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"options/getBraBankInfos", getBranchBankParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResultBranchBanks result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResultBranchBanks>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a getPayTokenParam to zftPay/zftFastPayToken and returns OrderResult; ensurePayZFT
	 * posts to the matching zftPay/zftFastPay path, and getICPayToken uses the same parameter
	 * class for zftPay/zftHouFastPayToken.
	 */
	@Override
	public OrderResult getPayToken(getPayTokenParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/zftFastPayToken", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			OrderResult result = mGson.fromJson(queryResltStr,
					new TypeToken<OrderResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ensurePayParam to zftPay/zftFastPay; the same parameter class also drives
	 * ensureRechargeZFT and ensureICPayZFT, so a field change there reaches all three payment
	 * paths.
	 */
	@Override
	public Result ensurePayZFT(ensurePayParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/zftFastPay", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a ModifyPasswordParam to options/modifyPayPwd; the same parameter class drives
	 * modifyPassword at options/updatePassword, so the path alone picks which password is changed.
	 */
	@Override
	public Result ModifyPurcharsePassWord(UserParamSet$ModifyPasswordParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/modifyPayPwd", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}

	}

	/**
	 * Posts a ModifyPurPasswordParamForgot to options/modfiyWithPwdTwo, the path paired by name
	 * with checkCashDrawMsg's options/modfiyWithPwdOne.
	 */
	@Override
	public Result ModifyPurcharsePassWordForgot(
			UserParamSet$ModifyPurPasswordParamForgot param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"options/modfiyWithPwdTwo", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Takes its parameter from the order package (OrderSet.ReSendVerifyParam) although the path is
	 * zftPay/fastPayReSend; the reply is a status-only Result.
	 */
	@Override
	public Result ReSendZFTVerify(ReSendVerifyParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/fastPayReSend", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a rechargeGetTokenParam to zftPay/zftRechargeToken and returns OrderResult, the same
	 * result class as the purchase token calls.
	 */
	@Override
	public OrderResult rechargePayGetToken(rechargeGetTokenParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post("zftPay/zftRechargeToken"
					, param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			OrderResult result = mGson.fromJson(queryResltStr,
					new TypeToken<OrderResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ensurePayParam to zftPay/zftRecharge; it shares the parameter class with
	 * ensurePayZFT and ensureICPayZFT, differing only in the path.
	 */
	@Override
	public Result ensureRechargeZFT(ensurePayParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/zftRecharge", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a GetIsFirstBuyParam to investmentCenter/getIsFirstBuy and returns NoviceResult.
	 */
	@Override
	public NoviceResult getIsFirstBuy(UserParamSet$GetIsFirstBuyParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/getIsFirstBuy", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			NoviceResult result = mGson.fromJson(queryResltStr,
					new TypeToken<NoviceResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ImmediateAccessParam, a class from the plans package, to deposit/showIndex and
	 * returns ImmediateAccess.
	 */
	@Override
	public ImmediateAccess getImmediateAccessDetail(ImmediateAccessParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"deposit/showIndex", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			ImmediateAccess result = mGson.fromJson(queryResltStr,
					new TypeToken<ImmediateAccess>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages deposit/showInvestmentList into QueryResult<ImmediateAccessPlan>, logging both bodies.
	 */
	@Override
	public QueryResult<ImmediateAccessPlan> getImmediateAccessPlanList(
			ImmediateAccessPlanParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"deposit/showInvestmentList", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			QueryResult<ImmediateAccessPlan> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<ImmediateAccessPlan>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a RollOutParam to deposit/trunOut, the path spelled as written, and returns a status
	 * Result; any failure reaches the caller only as WalletException.
	 */
	@Override
	public Result rollOut(RollOutParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post("deposit/trunOut"
					, param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages deposit/queryCreditList into QueryResult<ImmediateAccessCreditItem>, logging only the
	 * encrypted reply.
	 */
	@Override
	public QueryResult<ImmediateAccessCreditItem> depositGetCredit(
			DepositGetCreditParam depositGetCreditParam)
			throws WalletException {
		try {
			modifyExtraParam(depositGetCreditParam);
			String queryResltStr = RequestUtils.post(
					"deposit/queryCreditList", depositGetCreditParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<ImmediateAccessCreditItem> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<ImmediateAccessCreditItem>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Pages deposit/historyProfit into QueryResult<HistoryProfit>, again logging only the
	 * encrypted reply.
	 */
	@Override
	public QueryResult<HistoryProfit> depositHistoryProfit(DepositHistoryProfitParam depositHistoryProfitParam) throws WalletException {
		try {
			modifyExtraParam(depositHistoryProfitParam);
			String queryResltStr = RequestUtils.post(
					"deposit/historyProfit", depositHistoryProfitParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<HistoryProfit> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<HistoryProfit>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Shares wallet/checkTheContract and the missing decryption step with CheckContract, differing
	 * only in taking a DepositContractParam; both bind the reply to ContractResult.
	 */
	@Override
	public ContractResult depositContractParam(
			DepositContractParam depositContractParam) throws WalletException {
		try {
			modifyExtraParam(depositContractParam);
			String queryResltStr = RequestUtils.post(
					"wallet/checkTheContract", depositContractParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			ContractResult result = mGson.fromJson(queryResltStr,
					new TypeToken<ContractResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
		
	}

	/**
	 * Posts the same PurchaseByBalanceParam class as purchaseByBalance, but to
	 * investmentCenter/buyDepositGetByBalance, and returns OrderResult.
	 */
	@Override
	public OrderResult purchaseICByBalance(PurchaseByBalanceParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"investmentCenter/buyDepositGetByBalance", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			OrderResult result = mGson.fromJson(queryResltStr,
					new TypeToken<OrderResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a getPayTokenParam to zftPay/zftHouFastPayToken; ensureICPayZFT below uses the
	 * matching zftPay/zftHouFastPay path.
	 */
	@Override
	public OrderResult getICPayToken(getPayTokenParam param)
			throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/zftHouFastPayToken", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			OrderResult result = mGson.fromJson(queryResltStr,
					new TypeToken<OrderResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ensurePayParam to zftPay/zftHouFastPay and returns a status Result.
	 */
	@Override
	public Result ensureICPayZFT(ensurePayParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"zftPay/zftHouFastPay", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts a BlackBoxParam to user/blackBox and returns BlackBoxResult, stamped and decrypted
	 * like the other user/ calls.
	 */
	@Override
	public BlackBoxResult blackBox(UserParamSet$BlackBoxParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"user/blackBox", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			BlackBoxResult result = mGson.fromJson(queryResltStr,
					new TypeToken<BlackBoxResult>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts an ApplyCashLimitParam to withdrawals/limitWithdrawal and returns LimitedWithdrawal.
	 */
	@Override
	public LimitedWithdrawal limitWithdrawal(UserParamSet$ApplyCashLimitParam param) throws WalletException {
		try {
			modifyExtraParam(param);
			String queryResltStr = RequestUtils.post(
					"withdrawals/limitWithdrawal", param.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			LimitedWithdrawal result = mGson.fromJson(queryResltStr,
					new TypeToken<LimitedWithdrawal>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Like getProvinceAndCity it takes no parameter and sends an empty body to
	 * user/getPictureValidate, so no identity stamp goes out; the reply is decrypted into
	 * PictureValidate.
	 */
	@Override
	public PictureValidate getPictureCaptcha() throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"user/getPictureValidate", "");
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			PictureValidate result = mGson.fromJson(queryResltStr,
					new TypeToken<PictureValidate>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result(
						"-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * First of the v1/privilegeprincipal calls and the only one of them that runs
	 * modifyExtraParam; it pages histories into QueryResult<Privilege>.
	 */
	@Override
	public QueryResult<Privilege> getPrivilegeList(PrivilegeListParam privilegeListParam) throws WalletException {
		try {
			modifyExtraParam(privilegeListParam);
			String queryResltStr = RequestUtils.post(
					"v1/privilegeprincipal/histories", privilegeListParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			QueryResult<Privilege> result = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<Privilege>>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}

	/**
	 * Posts to v1/privilegeprincipal/reminder without modifyExtraParam, so only the
	 * PrivilegeBalanceParam fields set by the caller are sent.
	 */
	@Override
	public PrivilegeBalance getPrivilegeBalance(PrivilegeBalanceParam privilegeBalanceParam)
			throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"v1/privilegeprincipal/reminder", privilegeBalanceParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			PrivilegeBalance result = mGson.fromJson(queryResltStr,
					new TypeToken<PrivilegeBalance>() {
					}.getType());
			if (result == null) {
				throw new WalletException(
						new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Sends an empty body to v1/privilegeprincipal/principals/default with no stamp and decrypts
	 * the reply into PrivilegeInfo.
	 */
	@Override
	public PrivilegeInfo getPrivilegeInfo()
			throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"v1/privilegeprincipal/principals/default", "");
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			PrivilegeInfo result = mGson.fromJson(queryResltStr,
					new TypeToken<PrivilegeInfo>() {
					}.getType());
			if (result == null) {
				throw new WalletException(
						new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(new Result(result.getRescode(), result
						.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts a PrivilegePurchaseParam to v1/privilegeprincipal/principals/invest without stamping
	 * it; the returned Result carries status only.
	 */
	@Override
	public Result purchasePrivilege(PrivilegePurchaseParam privilegePurchaseParam)
			throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"v1/privilegeprincipal/principals/invest", privilegePurchaseParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			Result result = mGson.fromJson(queryResltStr,
					new TypeToken<Result>() {
					}.getType());
			if (result == null) {
				throw new WalletException(new Result("-1000"));
			}
			if (!result.getRescode().equals("00000")) {
				throw new WalletException(
						new Result(result.getRescode(),
								result.getResmsg_cn()));
			}
			return result;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
	/**
	 * Posts to options/getPageHistoryInfo without modifyExtraParam and binds
	 * QueryResult<HBBankCard>; the local variable's capitalised name is only a name and holds this
	 * method's result.
	 */
	@Override
	public QueryResult<HBBankCard> getPageHistoryInfo(UserParamSet$PageHistoryInfoParam pageHistoryInfoParam) throws WalletException {
		try {
			String queryResltStr = RequestUtils.post(
					"options/getPageHistoryInfo", pageHistoryInfoParam.toEncryptString(mSecretUtil));
			Log.d(TAG, "data:" + queryResltStr);
			queryResltStr = mSecretUtil.decryption(queryResltStr);
			Log.d(TAG, "json:" + queryResltStr);
			// The generic TypeToken makes Gson build each list item as HBBankCard; a class literal
			// would leave the items as Gson's own map type.
			QueryResult<HBBankCard> QueryResultCard = mGson.fromJson(queryResltStr,
					new TypeToken<QueryResult<HBBankCard>>() {
					}.getType());
			if (QueryResultCard == null) {
				throw new WalletException(
						new Result("-1000"));
			}
			if (!QueryResultCard.getRescode().equals("00000")) {
				throw new WalletException(new Result(QueryResultCard.getRescode(), QueryResultCard
						.getResmsg_cn()));
			}
			return QueryResultCard;
		} catch (IOException e) {
			throw new WalletException(e,
					new Result("-1"));
		} catch (JsonParseException e) {
			throw new WalletException(e,
					new Result("-2"));
		}
	}
	
}
