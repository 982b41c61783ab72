/*
 * STAND-IN for the statistics SDK (com.baidu.mobstat), which no registry serves: the send
 * strategies that StatService.setSendLogStrategy takes. Only the value the app uses is here.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    /** Send the collected log when the app starts. */
    APP_START
}
