/*
 * Holds one branch bank name, readable only through its getter.
 */
package com.valdafen.houbankfinance.entity;

/**
 *
 * 支行实体
 *
 */
public class BranchBank {

    /**
     * 支行名称
     */
    private String braBankName;

    public String getBraBankName() {
        return braBankName;
    }

}
