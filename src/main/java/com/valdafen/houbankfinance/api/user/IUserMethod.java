package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.ApplyCashEntity;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.entity.HBBankCard;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.InViteCodeStatu;
import com.valdafen.houbankfinance.entity.LimitedWithdrawal;
import com.valdafen.houbankfinance.entity.NoviceResult;
import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.entity.User;

import java.io.File;

/**
 * 封装用户需要执行的方法
 * 
 *
 */
public interface IUserMethod {

	/**
	 * 注册
	 * 
	 * @param param
	 *            请求参数
	 * @return 用户实体信息
	 * @throws WalletException
	 */
	public User register(UserParamSet$RegisterParam param) throws WalletException;

	/**
	 * 登录
	 * 
	 * @param param
	 *            用户名、密码参数
	 * @return 用户实体信息
	 * @throws WalletException
	 */
	public User login(UserParamSet$LoginParam param) throws WalletException;

	/**
	 * 提交新密码
	 */
	public Result submitNewPassword(UserParamSet$LoginParam param) throws WalletException;

	/**
	 * 修改密码
	 */
	public Result modifyPassword(UserParamSet$ModifyPasswordParam param)
			throws WalletException;

	/**
	 * 修改交易密码
	 */
	public Result ModifyPurcharsePassWord(UserParamSet$ModifyPasswordParam param)
			throws WalletException;

	/**
	 * 忘记交易密码，修改
	 */
	public Result ModifyPurcharsePassWordForgot(
			UserParamSet$ModifyPurPasswordParamForgot param) throws WalletException;

	/**
	 * 获取首次购买
	 */
	public NoviceResult getIsFirstBuy(UserParamSet$GetIsFirstBuyParam param)
			throws WalletException;

	/**
	 * 绑定手机
	 */
	public Result BindingMobile(UserParamSet$BindingMobileParam param) throws WalletException;

	/**
	 * 获取提现选项
	 */
	public OptionEntity getOptions(UserParamSet$ApplyCashParam param) throws WalletException;

	/**
	 * 获取充值银行
	 */
	public ReturnBank getReturnBank(UserParamSet$ApplyCashParam param)
			throws WalletException;

	/**
	 * 申请提现
	 */
	public ApplyCashEntity applyCash(UserParamSet$ApplyCashParam param)
			throws WalletException;

	/**
	 * 确认提现
	 */
	public Result sureApplyCash(UserParamSet$SureApplyCashParam param)
			throws WalletException;

	/**
	 * 获取提现充值银行列表
	 */
	public QueryResult<HBBankCard> getPageHistoryInfo(
			UserParamSet$PageHistoryInfoParam param) throws WalletException;

	/**
	 * 获取用户邀请码的存在状态
	 */
	public InViteCodeStatu getInviteCodeStatu(UserParamSet$ApplyCashParam param)
			throws WalletException;

	/**
	 * 修改用户登录时间设置
	 */
	public Result modifyLoginTimeParam(UserParamSet$ModifyLoginTimeParam param)
			throws WalletException;

	/**
	 * 修改开关设置.
	 */
	public Result setSwitch(UserParamSet$SwitchParam param) throws WalletException;

	/**
	 * 获取实名认证详细信息
	 */
	public IDAuthStateEntity getAuthState(UserParamSet$ApplyCashParam param)
			throws WalletException;

	/**
	 * 首次提现限制
	 */
	public LimitedWithdrawal limitWithdrawal(UserParamSet$ApplyCashLimitParam param)
			throws WalletException;

	/**
	 * 实名认证
	 */
	public Result authUser(UserParamSet$AuthUserParam param) throws WalletException;

	/**
	 * 上传头像
	 */
	public Avatar upLoadAvatar(UserParamSet$ModifySculptureParam param, File file)
			throws WalletException;

	/**
	 * 黑盒信息
	 */
	public BlackBoxResult blackBox(UserParamSet$BlackBoxParam param) throws WalletException;
}
