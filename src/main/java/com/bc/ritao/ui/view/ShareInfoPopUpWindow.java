/*
 * A full-screen popup that shares one item to Weibo, QQ, a WeChat chat, the WeChat timeline, or as
 * a QR code image. onClick sends each button to a share method and then dismisses the popup. The
 * QR button first asks the server for a QR picture URL and opens QRCodeSharePopUpWindow, whose
 * result code picks a QQ or WeChat image share. Every path except QQ link sharing goes through
 * ShareTask, which downloads the share picture off the main thread and then calls toShare on the
 * main thread with the bitmap. The QR image paths first write the bitmap to a PNG on external
 * storage and share that file path.
 */
package com.bc.ritao.ui.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bc.model.FieldError;
import com.bc.model.request.share.GetQRCodeShareInfoRequest;
import com.bc.model.response.share.GetQRCodeShareInfoResponse;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class ShareInfoPopUpWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Result codes that shareQRCode(int, String) switches on. Only SHARE_QQ, SHARE_WEIXIN and
     * SHARE_WEIXINGROUP have a branch there, so SHARE_QRCODE or SHARE_WEIBO only dismiss the
     * popup.
     */
    public static final int SHARE_QRCODE = 0;
    public static final int SHARE_WEIBO = 1;
    public static final int SHARE_QQ = 2;
    public static final int SHARE_WEIXIN = 3;
    public static final int SHARE_WEIXINGROUP = 4;


    private final String qqAPPID= "YOUR_QQ_APP_ID";
    private final String wxAPPID ="YOUR_WX_APP_ID";
    private final String weiboKey="YOUR_WEIBO_APP_KEY";
    /**
     * Edge in pixels of the square WeChat thumbnail. The downloaded bitmap is scaled to 64x64
     * whatever its aspect ratio.
     */
    private final int THUMB_SIZE=64;

    /**
     * Holds the Weibo handler made by the latest Weibo share. It is replaced on each share after
     * the picture download finishes.
     */
    private WbShareHandler mShareHandler = null;

    private Activity activity;
    private View view;
    private LayoutInflater inflater;
    private View viewParent;

    private LinearLayout llQRCode;
    private LinearLayout llWeibo;
    private LinearLayout llQQ;
    private LinearLayout llWeixin;
    private LinearLayout llWeixinGroup;
    private LinearLayout llBottom;

    private GetShareInfoResponse shareInfo;

    /**
     * The superclass gets the application context, but the stored activity is what the SDK calls,
     * ShareTask callbacks and ProgressSubscribe receive.
     */
    public ShareInfoPopUpWindow(Activity activity, View viewParent,GetShareInfoResponse shareInfo) {
        super(activity.getApplicationContext());

        this.viewParent = viewParent;
        this.activity=activity;
        this.shareInfo=shareInfo;
        inflater = BaseApplication.getLayoutInflater();
        // The layout is inflated with a null parent, so the root's size comes from setWidth and
        // setHeight in setProperty rather than from the layout's own params.
        view = inflater.inflate(R.layout.popup_share_info, null);
        this.setContentView(view);

        setProperty();
        this.initView();
    }

    private void initView() {
        this.llQRCode=view.findViewById(R.id.llQRcode);
        this.llQRCode.setOnClickListener(this);

        this.llWeibo=view.findViewById(R.id.llWeibo);
        this.llWeibo.setOnClickListener(this);
        this.llQQ=view.findViewById(R.id.llQQ);
        this.llQQ.setOnClickListener(this);
        this.llWeixin=view.findViewById(R.id.llWeixin);
        this.llWeixin.setOnClickListener(this);
        this.llWeixinGroup=view.findViewById(R.id.llWeixinGroup);
        this.llWeixinGroup.setOnClickListener(this);

        this.llBottom=view.findViewById(R.id.llBottom);

    }
    private void setProperty() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A background drawable is set so that, on older Android versions, the focusable popup can
        // be dismissed by the back key and by touches outside it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.MyAnimationStyle);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in initView. Each share button
        // dismisses at once, while its ShareTask keeps running with the stored activity. The QR
        // button leaves this popup open until the QR popup returns a result.
        if(v==this.llWeibo){

            this.shareWeibo(this.shareInfo);
            this.dismiss();
        }
        else if(v==this.llQQ){
            this.shareQQ(this.shareInfo);
            this.dismiss();
        }
        else if(v==this.llWeixin){
            this.shareWeixin(this.shareInfo,false);
            this.dismiss();
        }
        else if(v==this.llWeixinGroup){
            this.shareWeixinGroup(this.shareInfo);
            this.dismiss();
        }
        else if(v==this.llQRCode){
            this.shareQRCode(this.shareInfo);

        }

    }

    private void shareQRCode(GetShareInfoResponse shareInfo){

        // Requests QR share data by the item's guid. HttpResponseHelper.getData unwraps the
        // response before the subscriber's _onNext or _onFail is called.
        BCHttpRequest2.getShareInterface().getQRCodeShareInfo(new GetQRCodeShareInfoRequest(shareInfo.getShareInfoGuid()))
                .compose(HttpResponseHelper.<GetQRCodeShareInfoResponse>getData()).subscribe(new ProgressSubscribe<GetQRCodeShareInfoResponse>(activity) {
            @Override
            protected void _onNext(final GetQRCodeShareInfoResponse response) {
                // Only a non-empty picture URL opens the QR popup. An empty URL, or a failure
                // reaching the empty _onFail, leaves this popup open with nothing else happening.
                if(!response.getPictureUrl().isEmpty()){
                    new QRCodeSharePopUpWindow(activity, response.getPictureUrl(), new QRCodeSharePopUpWindow.ClickResultListener() {
                        @Override
                        public void onResult(int result) {
                            // Forwards the code chosen in the QR popup, together with the QR
                            // picture URL, to the overload below.
                            shareQRCode(result,response.getPictureUrl());
                        }
                    }).showAtLocation(viewParent, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            protected void _onFail(FieldError fieldError) {

            }
        });

    }

    /**
     * 将Bitmap转换为存放在本地的图片文件
     */
    private String save(Bitmap bitmap){
        FileOutputStream fos = null;
        // Each call writes a new file in the external storage root, named "S", then a random UUID,
        // then ".png".
        String path = "S" + UUID.randomUUID().toString()+".png";
        File sdcardDir = Environment.getExternalStorageDirectory();
        File distFile = new File(sdcardDir, path);

        try {
            fos = new FileOutputStream(distFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // fos is still null if the FileOutputStream constructor threw, so there is nothing to
            // close.
            if (fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return distFile.getAbsolutePath();
    }

    /**
     * 以图片形式分享二维码到微信
     */
    private void shareQRWeixin(GetShareInfoResponse shareInfo,final boolean isGroup){

        // Downloads the QR picture, saves it to a file, and shares it by local path as an image
        // message with a 64x64 thumbnail.
        new ShareTask(shareInfo){

            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                WXImageObject imageObject=new WXImageObject();
                imageObject.setImagePath(save(bitmap));

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.setThumbImage(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A random UUID gives each WeChat request its own transaction id.
                req.transaction = UUID.randomUUID().toString();
                req.message = msg;
                // isGroup true posts to the timeline scene, and false sends to a chat session.
                req.scene = isGroup? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

                // A WeChat API object is created and registered for every share. The third
                // argument, true, asks the SDK to check the app signature.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity,wxAPPID,true);
                wxapi.registerApp(wxAPPID);

                wxapi.sendReq(req);
            }
        }.execute();

    }

    private void shareQRCode(  int resultCode,String imageUrl){
        // Builds a fresh response holding only the picture URL. ShareTask reads only
        // getSharePictureUrl, and the QR image paths use only the bitmap.
        GetShareInfoResponse shareInfo=new GetShareInfoResponse();
        shareInfo.setSharePictureUrl(imageUrl);

        switch (resultCode){
            case SHARE_QQ:
                shareQRQQ(shareInfo);
                break;
            case SHARE_WEIXIN:
                shareQRWeixin(shareInfo,false);
                break;
            case SHARE_WEIXINGROUP:
                shareQRWeixin(shareInfo,true);
                break;
        }

        // Runs for every result code, including unmatched ones, and usually before the picture
        // download has finished.
        this.dismiss();
    }



    /**
     * Shares a webpage message: the link, title and description come from the response, and the
     * thumbnail is the downloaded picture. If the download fails, nothing is sent.
     */
    private void shareWeixin(GetShareInfoResponse shareInfo,final boolean isGroup){

        new ShareTask(shareInfo){

            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl =response.getShareActionLink();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title =response.getShareTitle();
                msg.description =response.getShareContent();
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.setThumbImage(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = UUID.randomUUID().toString();
                req.message = msg;
                req.scene = isGroup? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity,wxAPPID,true);
                wxapi.registerApp(wxAPPID);

                wxapi.sendReq(req);
            }
        }.execute();

    }
    /**
     * The group variant posts to the WeChat timeline rather than a chat.
     */
    private void shareWeixinGroup(GetShareInfoResponse shareInfo){
        this.shareWeixin(shareInfo,true);
    }

    private void shareWeibo(GetShareInfoResponse shareInfo){
        new ShareTask(shareInfo){

            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {

                // The SDK is installed and the handler registered inside toShare, so this runs on
                // the main thread for each share, after the download.
                WbSdk.install(activity,new AuthInfo(activity, weiboKey, "https://api.weibo.com/oauth2/default.html", ""));
                mShareHandler = new WbShareHandler(activity );
                mShareHandler.registerApp();

                TextObject textObject = new TextObject();
                textObject.title = response.getShareTitle();
                // The text joins title, content, title again and action link directly. For
                // example, title "T", content "C" and link "L" give "TCTL".
                textObject.text = response.getShareTitle()+response.getShareContent()+response.getShareTitle()+response.getShareActionLink();
                textObject.actionUrl = "";

                ImageObject imageObject = new ImageObject();
                // The full-size downloaded bitmap is attached, not a scaled copy.
                imageObject.setImageObject(bitmap);

                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject=imageObject;

                mShareHandler.shareMessage(weiboMessage, false);
            }
        }.execute();
    }

    /**
     * ShareTask ignores its String params. doInBackground fetches the picture at
     * getSharePictureUrl, and onPostExecute, on the main thread, calls the subclass's toShare only
     * when a bitmap was decoded. Subclasses are anonymous inner classes that use the outer
     * activity and fields.
     */
    abstract class ShareTask extends AsyncTask<String, Object,Bitmap> {
        private  GetShareInfoResponse response;
        public ShareTask(GetShareInfoResponse response){

            this.response=response;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            URL picurl = null;
            try {
                // Any exception here, such as a null or malformed URL or a network or stream
                // error, is printed and the method returns null, so toShare is skipped.
                picurl = new URL(response.getSharePictureUrl());
                Bitmap pngBM = null;
                HttpURLConnection conn = (HttpURLConnection) picurl.openConnection();
                // The connect timeout is 6000 ms, meaning 6 seconds.
                conn.setConnectTimeout(6000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                InputStream is = conn.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, which also
                // skips toShare.
                pngBM = BitmapFactory.decodeStream(is);
                is.close();
                return pngBM;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if(result!=null){
                toShare(response,result);
            }

        }

        abstract protected void toShare(GetShareInfoResponse response,Bitmap bitmap);
    }

    /**
     * Link share with no download: the QQ SDK receives the picture URL itself. A new Tencent
     * instance is created for each call, and the null listener means the outcome is not reported
     * back here.
     */
    private void shareQQ(GetShareInfoResponse shareInfo){

        Bundle params=new Bundle();
        params.putString("targetUrl",shareInfo.getShareActionLink());
        params.putString("title",shareInfo.getShareTitle());
        params.putString("imageUrl",shareInfo.getSharePictureUrl());
        params.putString("summary",shareInfo.getShareContent());
        // The site value is a fixed label followed directly by the QQ app id.
        params.putString("site","示例应用"+qqAPPID);
        Tencent tencent=Tencent.createInstance(qqAPPID,activity);
        tencent.shareToQQ(activity,params,null);

    }

    /**
     * Image-only QQ share: the picture is downloaded, saved by save(), and passed to QQ as a local
     * file.
     */
    private void shareQRQQ(GetShareInfoResponse shareInfo){

        new ShareTask(shareInfo){

            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                // 以本地图片形式分享到QQ
                Bundle params = new Bundle();
                params.putInt("req_type",5);
                // Passes the absolute path returned by save() under the key the SDK reads for a
                // local image.
                params.putString("imageLocalUrl",save(bitmap));
                params.putString("appName", "示例应用");
                Tencent tencent=Tencent.createInstance(qqAPPID,activity);
                tencent.shareToQQ(activity, params, null);
            }
        }.execute();

    }
}
