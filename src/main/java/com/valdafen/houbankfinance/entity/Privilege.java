/*
 * Models one entry of the privilege amount history and groups entries by month for display.
 * getListByHead marks which entries start a new month header, and getLastItemHead gives the header
 * of a list's last entry. Passing that value as lastHead on the next call keeps the grouping
 * continuous across successive lists.
 */
package com.valdafen.houbankfinance.entity;

import android.text.TextUtils;

import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.List;

/**
 * 优享金额实体
 * 
 */
public class Privilege {

    /**
     * Both formats must match the text in opsDaytime; if parsing fails, the month head comes from
     * whatever FormatUtil.parseDate returns.
     */
    private static final String SOURCE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Output keeps only the month plus the suffix, so the same month in different years gives
     * equal heads.
     */
    private static final String TARGET_FORMAT = "MM月";
    /**
     * 日期
     */
    private String opsDaytime;

    /**
     * 操作类型
     */
    private int opsType;

    /**
     * 优享可使用本金
     */
    private String principalUse;

    /**
     * 利息金额
     */
    private String income;

    /**
     * 唯一id
     */
    private String id;

    /**
     * 标记是否显示头部
     */
    private boolean isShowHead;
    
    /**
     * Has a getter but no setter in this class.
     */
    private String sourceDesc;

    /**
     * @return 唯一id
     */
    public String getId() {
        return id;
    }

    /**
     * opsDaytime
     * @return 日期
     */
    public String getOpsDaytime() {
        return opsDaytime;
    }

    /**
     * opsType
     * @return 操作类型
     */
    public int getOpsType() {
        return opsType;
    }

    /**
     * income
     * @return 利息金额
     */
    public String getIncome() {
        return income;
    }

    /**
     * principalUse
     * @return 优享可使用本金
     */
    public String getPrincipalUse() {
        return principalUse;
    }
    
    /**
     * @return 是否显示头部
     */
    public boolean isShowHead() {
        return isShowHead;
    }

    /**
     * @param b 标记是否显示头部
     */
    public void setIsShowHead(boolean b) {
        this.isShowHead = b;
    }

    public String getSourceDesc() {
    	return sourceDesc;
    }

    /**
     * @param list
     * @return 显示每月头部
     */
    public static List<Privilege> getListByHead(String lastHead, List<Privilege> list) {
        // Mutates the given objects in place and returns the same list; a null list throws
        // NullPointerException in this loop.
        for (Privilege privilege : list) {
            // Each entry's month head is computed fresh from its own date string.
            String head = FormatUtil.parseDate(privilege.getOpsDaytime(), SOURCE_FORMAT, TARGET_FORMAT);
            // With lastHead "A" and entries whose heads are A, A, B, B, the flags come out false,
            // false, true, false.
            if (TextUtils.equals(head, lastHead)) {
                privilege.setIsShowHead(false);
            } else {
                privilege.setIsShowHead(true);
                // Moving lastHead forward is what lets later entries of the same month hide their
                // header.
                lastHead = head;
            }

        }
        return list;
    }
    
    /**
     * @param list
     * @return list最后一项的头部
     */
    public static String getLastItemHead( List<Privilege> list){
        // Stays empty for a null or empty list, which matches no real month head, so the next
        // list's first entry shows its header.
        String head = "";
        if(list != null && list.size() > 0){
            Privilege last = list.get(list.size() -1);
            // Only the last element matters, because getListByHead's lastHead already reflects the
            // list's ordering.
            head =  FormatUtil.parseDate(last.getOpsDaytime(), SOURCE_FORMAT, TARGET_FORMAT);
        }
        return head;
    }
}
