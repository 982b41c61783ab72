/*
 * Extends ReturnBank with the details of a bound bank card: the holder's certificate, supported
 * media, province and city, bank code, record metadata and binding status. Its fields have getters
 * but no setters, so nothing in this class fills them, and the constructor only forwards the
 * return code and message. isBinding turns the Y/N binding text into a boolean.
 */
package com.valdafen.houbankfinance.entity;

public class HBBankCard extends ReturnBank {
	
	private static final long serialVersionUID = -395701220002761988L;
	
	// 证件号码
	private String receive_certificate_no; 
	// 支持的介质 0借记1贷记全部2均不支持
	private int media_type;
	// 省
	private String province;
	// 用户编号
	private long user_id;
	// 证件类型,001为身份证
	private int receive_certificate_type;
	// 绑卡请求
	private String binding_req_num;
	// 是否有效,Y有效N无效
	private String is_valid;
	// 更新人
	private String update_per;
	// 市
	private String city;
	// 银联行号
	private String ylbankcode;
	// 创建人
	private String create_per;
	// 省市银行账户ID
	private String sina_card_id;
	// 是否已绑定,已绑定Y未绑定N,
	private String is_binding; 
	// 创建时间
	private String create_time;
	// 更新时间
	private String update_time;
	
	public HBBankCard(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}
	
	/**
	 * Static accessor that returns the same serialization id constant the class declares.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getReceive_certificate_no() {
		return receive_certificate_no;
	}
	public int getMedia_type() {
		return media_type;
	}
	public String getProvince() {
		return province;
	}
	public long getUser_id() {
		return user_id;
	}
	public int getReceive_certificate_type() {
		return receive_certificate_type;
	}
	public String getBinding_req_num() {
		return binding_req_num;
	}
	public String getIs_valid() {
		return is_valid;
	}
	public String getUpdate_per() {
		return update_per;
	}
	public String getCity() {
		return city;
	}
	public String getYlbankcode() {
		return ylbankcode;
	}
	public String getCreate_per() {
		return create_per;
	}
	public String getSina_card_id() {
		return sina_card_id;
	}
	public String getIs_binding() {
		return is_binding;
	}
	
	/**
	 * Compares against the literal, so null, a lowercase y, or N all give false.
	 */
	public boolean isBinding(){
		return "Y".equals(is_binding);
	}
	
	public String getCreate_time() {
		return create_time;
	}
	public String getUpdate_time() {
		return update_time;
	}
	
}
