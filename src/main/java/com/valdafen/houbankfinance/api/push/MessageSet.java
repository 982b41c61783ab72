/*
 * Builds the request objects for IMessageMethod and fixes the client type code sent with push
 * registration.
 */
package com.valdafen.houbankfinance.api.push;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.ParamSet$QueryParam;
import com.valdafen.houbankfinance.push.User;

/**
 * 类  名： MessageSet
 *
 */
public interface MessageSet {
	/**
	 * 设备类型
	 */
	String DEVICE_TYPE_ANDROID = "2";//客户端类型（2:ANDROID）

	/**
	 * 类  名： CheckMsgParam
	 *
	 */
	public class CheckMsgParam extends ParamSet$Param{

		private String lastDate;

		/**
		 * The timestamp is kept as the caller's String, with no parsing or format check.
		 */
		public CheckMsgParam(String lastDate) {
			this.lastDate = lastDate;
		}
	}

	/**
	 * 类  名： MessageListParam
	 *
	 */
	public class MessageListParam extends ParamSet$QueryParam{

		public MessageListParam(String start, String limit){
			// start and limit fill the same two ParamSet$QueryParam slots that
			// ImmediateAccessPlanParam uses for page number and page size.
			super(start, limit);
		}
		
		
	}

	/**
	 * 类  名： PusherParam
	 *
	 */
	public class PusherParam extends ParamSet$Param{

		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = -5000444601235268148L;
		private String deviceType = MessageSet.DEVICE_TYPE_ANDROID;//客户端类型（2:ANDROID）
		/**
		 * Field initializers run before the constructor body, so each instance captures the value
		 * User.clientid holds at construction. Reassigning User.clientid later does not change an
		 * existing PusherParam.
		 */
		private String deviceNo = User.clientid;//分配给应用及手机的ID
		private String userId;
		public PusherParam(String userId) {
			this.userId = userId;
		}
	}
	
}
