/*
 * Declares a single callback that receives a WeChat SDK response for login handling.
 */
package com.bc.ritao.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXEntry {
    void dealWXLogin(BaseResp resp);
}
