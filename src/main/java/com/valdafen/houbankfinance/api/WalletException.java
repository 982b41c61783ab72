/*
 * Checked exception that carries a Result, which may be null; getCode and getMsg read from that
 * Result when present, and otherwise getCode gives null and getMsg falls back to the exception
 * message.
 */
package com.valdafen.houbankfinance.api;

import android.app.Activity;

public class WalletException extends Exception
{
  private static final long serialVersionUID = -577607250625007344L;
  private Result mResult;

  public WalletException(Result result)
  {
    this.mResult = result;
  }

  public WalletException(String message, Result result)
  {
    super(message);
    this.mResult = result;
  }

  public WalletException(Throwable cause, Result result)
  {
    super(cause);
    this.mResult = result;
  }

  /**
   * Builds its own Result with code "-1000" and the given message, so getCode is never null after
   * this constructor.
   */
  public WalletException(String message)
  {
    super(message);
    this.mResult = new Result("-1000", message);
  }

  public String getCode()
  {
    return this.mResult != null ? this.mResult.getRescode() : null;
  }

  public String getMsg(Activity activity)
  {
    return this.mResult != null ? this.mResult.getMsg(activity) : getMessage();
  }

  public Result getResult()
  {
    return this.mResult;
  }
}
