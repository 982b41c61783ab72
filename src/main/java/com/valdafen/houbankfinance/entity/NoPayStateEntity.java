/*
 * Records one unpaid purchase a user has started: who, which product, the locked row, the entered
 * amount, payment way, invitation-code state and code, purchase and lock times, and a circle type.
 * Both constructors fill every field at once and there are no setters, so an instance does not
 * change after it is built. The first constructor leaves _id at 0; the second also takes _id, so
 * an entry that already has its inserted id can carry it.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 未支付数据-右边的
 * 
 */
public class NoPayStateEntity implements Serializable {
	private static final long serialVersionUID = 1489503268268137872L;
	private String user_id; //用户名
	private int locked_index;  // 锁定行下标
	private String input_money;  //输入金额
	private String pay_way; //支付方式类型order常量
	private int btn_invite;  //邀请码按钮状态0未输入 1 输入没有提交 2输入并提交了
	private String invite_code; //输入的邀请码
	private String purchase_date; // 购买时间
	private String locked_time; // 锁定时间
	private String fiance_name; //理财产品名字
	private String finace_id; //理财产品id
	private int _id; //自插入id
	private String circleType;

	public String getCircleType() {
		return circleType;
	}

	public NoPayStateEntity(int locked_index, String input_money, String pay_way, int btn_invite, String invite_code, String user_id, String purchase_date, String locked_time, String fiance_name, String finace_id, String circleType) {
		this.locked_index = locked_index;
		this.input_money = input_money;
		this.pay_way = pay_way;
		this.btn_invite = btn_invite;
		this.invite_code = invite_code;
		this.user_id = user_id;
		this.purchase_date = purchase_date;
		this.locked_time = locked_time;
		this.fiance_name = fiance_name;
		this.finace_id = finace_id;
		this.circleType = circleType;
	}
	/**
	 * Takes _id first and then the same eleven values in the same order as the other constructor,
	 * so the two call forms differ only by that leading id.
	 */
	public NoPayStateEntity(int _id,int locked_index, String input_money, String pay_way, int btn_invite, String invite_code, String user_id, String purchase_date, String locked_time, String fiance_name, String finace_id, String circleType) {
		this._id = _id;
		this.locked_index = locked_index;
		this.input_money = input_money;
		this.pay_way = pay_way;
		this.btn_invite = btn_invite;
		this.invite_code = invite_code;
		this.user_id = user_id;
		this.purchase_date = purchase_date;
		this.locked_time = locked_time;
		this.fiance_name = fiance_name;
		this.finace_id = finace_id;
		this.circleType = circleType;
	}

	public String getFinace_id() {
		return finace_id;
	}

	public String getPurchase_date() {
		return purchase_date;
	}

	public String getFiance_name() {
		return fiance_name;
	}

	public String getLocked_time() {
		return locked_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public int getLocked_index() {
		return locked_index;
	}

	public String getInput_money() {
		return input_money;
	}

	public String getPay_way() {
		return pay_way;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public int getBtn_invite() {
		return btn_invite;
	}
	/**
	 * Returns 0 for an entity made with the first constructor.
	 */
	public int get_id(){
	return _id;
	}
}
