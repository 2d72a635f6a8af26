/*
 * Robolectric tests of the address requests against the in-process shop server. Each test builds a
 * request and unwraps the answer with HttpResponseHelper.getData. It subscribes with a subscriber
 * whose callbacks record into the test's fields. It then pumps the main looper through
 * ShopServerRule.waitFor until a flag or message appears, and asserts on what was recorded. The
 * cases are a parsed success, a request the server refuses, and a stopped server with a progress
 * dialog.
 */
package com.bc.request;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.bc.model.FieldError;
import com.bc.model.request.address.GetCityCollectionRequest;
import com.bc.model.request.address.GetProvinceCollectionRequest;
import com.bc.model.response.address.GetCityCollectionResponse;
import com.bc.model.response.address.GetProvinceCollectionResponse;
import com.bc.ritao.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BCHttpRequest2Test {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** what reached a subscriber */
    private Object next;
    /**
     * Message of the FieldError given to _onFail. JUnit makes a new instance for each test, so
     * this stays null until a failure arrives, and the tests can wait on it.
     */
    private String fail;
    /**
     * Whether _onNext ran on the main looper's thread.
     */
    private boolean onMain;
    /**
     * Set by onDealtComplete. The success test waits on this rather than on next.
     */
    private boolean dealt;

    @Test
    public void answerComesBackParsedOnTheMainThread() throws Exception {
        BCHttpRequest2.getAddressInterface().getProvince(new GetProvinceCollectionRequest())
                .compose(HttpResponseHelper.<GetProvinceCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetProvinceCollectionResponse>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void _onNext(GetProvinceCollectionResponse response) {
                        next = response;
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        fail = error.getMessage();
                    }

                    @Override
                    public void onDealtComplete() {
                        dealt = true;
                    }
                });
        // The answers come back on the main looper, so waitFor idles it until dealt is set,
        // failing after 10 s.
        ShopServerRule.waitFor(() -> dealt);

        assertNull(fail);
        assertTrue(onMain);
        // The cast holds because only this test's _onNext writes next, and it writes a
        // GetProvinceCollectionResponse.
        GetProvinceCollectionResponse response = (GetProvinceCollectionResponse) next;
        // The count and the first province's values come from the seed that the rule loads afresh
        // for each test.
        assertEquals(3, response.getProvinceCollection().size());
        assertEquals("广东省", response.getProvinceCollection().get(0).getName());
        assertEquals("77777777-0000-0000-0000-000000000001", response.getProvinceCollection().get(0).getGuid());
    }

    @Test
    public void refusedAnswerReachesOnFailWithItsMessage() throws Exception {
        // A province id the server does not know. The test expects the server's refusal message.
        BCHttpRequest2.getAddressInterface().getCity(new GetCityCollectionRequest("no-such-province"))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetCityCollectionResponse>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void _onNext(GetCityCollectionResponse response) {
                        next = response;
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        fail = error.getMessage();
                    }
                });
        // This waits on fail because this subscriber does not override onDealtComplete.
        ShopServerRule.waitFor(() -> fail != null);

        assertEquals("没有这个省份", fail);
        // _onNext must not run for a refused answer.
        assertNull(next);
    }

    @Test
    public void serverDownReachesOnFailAndTheProgressDialogCloses() throws Exception {
        // Stopping the server before the request makes the connection fail.
        server.stop();
        // ProgressSubscribe is given a live Activity, and the test expects it to show a dialog as
        // soon as it subscribes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BCHttpRequest2.getAddressInterface().getProvince(new GetProvinceCollectionRequest())
                .compose(HttpResponseHelper.<GetProvinceCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetProvinceCollectionResponse>(activity) {
                    @Override
                    protected void _onNext(GetProvinceCollectionResponse response) {
                        next = response;
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        fail = error.getMessage();
                    }
                });
        // This is read right after subscribing, before the looper idles, so the dialog must
        // already be showing. The same Dialog object is checked again after the failure.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShopServerRule.waitFor(() -> fail != null);

        assertEquals("网络连接失败", fail);
        assertNull(next);
        // The failure path must dismiss the dialog that the subscriber opened.
        assertFalse(progress.isShowing());
    }
}
