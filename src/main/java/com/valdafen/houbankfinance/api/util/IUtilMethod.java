package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.InviteInfo;
import com.valdafen.houbankfinance.entity.PictureValidate;
import com.valdafen.houbankfinance.entity.UpdateEntity;

/**
 * 封装系统工具方法
 * 
 *
 */
public interface IUtilMethod {
	/**
	 * 获取图片验证码
	 */
	public PictureValidate getPictureCaptcha() throws WalletException;

	/**
	 * 发送验证码
	 * 
	 * @param param
	 *            请求参数
	 * @throws WalletException
	 */
	public Result sendVerifyCode(UtilParamSet$SendVerifyParam param) throws WalletException;

	/**
	 * 校验验证码
	 * 
	 * @throws WalletException
	 */
	public Result checkVerifyCode(UtilParamSet$CheckVerifyParam param)
			throws WalletException;

	/**
	 * 获取更新信息
	 */
	public UpdateEntity getUpdate(UtilParamSet$UpdateParam param) throws WalletException;

	/**
	 * 提交意见反馈
	 */
	public Result submitFeedback(UtilParamSet$FeedbackParam param) throws WalletException;

	/**
	 * 获取验证码
	 * 
	 * @throws WalletException
	 */
	public Result getCaptcha(UtilParamSet$GetCaptcha getCaptcha) throws WalletException;

	/**
	 * 获取资金余额
	 */
	public BalanceMoney getBalanceMoney(UserParamSet$ApplyCashParam param)
			throws WalletException;

	/**
	 * 校验短信验证码
	 */
	public Result checkCashDrawMsg(UtilParamSet$CashDrawSkipOneParam param)
			throws WalletException;

	/**
	 * 填写邀请人邀请码
	 */
	public Result fillInviteCode(UtilParamSet$FillInviteCodeParam param)
			throws WalletException;

	/**
	 * 查询邀请人信息
	 */
	public InviteInfo getInviteInfo(UtilParamSet$searchInvitePeopleByCode param)
			throws WalletException;
}
