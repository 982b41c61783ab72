/*
 * Declares the push-registration and message operations. Each one takes a parameter object from
 * MessageSet and reports failure by throwing WalletException.
 */
package com.valdafen.houbankfinance.api.push;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.push.MessageSet.CheckMsgParam;
import com.valdafen.houbankfinance.api.push.MessageSet.MessageListParam;
import com.valdafen.houbankfinance.api.push.MessageSet.PusherParam;
import com.valdafen.houbankfinance.entity.CheckMessage;
import com.valdafen.houbankfinance.entity.Message;

/**
 * 类  名： IMessageMethod
 *
 */
public interface IMessageMethod {
	/**
	 * registerPusher and logoutPusher share PusherParam, so both calls carry the same user id,
	 * device type and device number.
	 */
	Result registerPusher(PusherParam param) throws WalletException;
	Result logoutPusher(PusherParam param) throws WalletException;
	CheckMessage checkMsg(CheckMsgParam param) throws WalletException;
	/**
	 * Paging comes from the start and limit carried in MessageListParam.
	 */
	QueryResult<Message> getMessageList(MessageListParam param) throws WalletException;
}
