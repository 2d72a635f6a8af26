/*
 * Empty after-sale sheet header type that only inherits base model behaviour.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;

/**
 * 售后单
 */
public class AfterSaleSheet extends RiTaoBaseModel {


    public AfterSaleSheet() {
        super();
    }
}
