/*
 * Shows an "about us" screen as a vertical stack of remote pictures whose heights follow each
 * image's own proportions. onCreate binds the container, then getData requests the picture list.
 * On success dynamicLayout adds one SimpleDraweeView per entry to llContainer, each loading its
 * URL after encodeUrl escapes it. Each view starts at full width with wrap-content height. Its
 * LayoutPic listener, once the final image is known, resizes it to the screen width and a height
 * scaled by the image's aspect ratio. A failed request only shows the server's message as a toast.
 */
package com.bc.ritao.ui.PersonalCenter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bc.model.AboutRiTaoPicture;
import com.bc.model.FieldError;
import com.bc.model.request.GetAboutRiTaoPictureRequest;
import com.bc.model.response.GetAboutRiTaoPictureResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    // 图片的容器
    private LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // initView must run before getData, because the response callback adds views to
        // llContainer, which initView assigns.
        initView();
        getData();
    }

    private void initView() {
        llContainer = findViewById(R.id.llContainer);
    }

    /**
     * No listeners are registered in this screen, so there is nothing to handle.
     */
    @Override
    public void OnClick(View v) {
    }


    /**
     * 功能描述:获取数据
     */
    private void getData() {
        GetAboutRiTaoPictureRequest getAboutRiTaoPictureRequest = new GetAboutRiTaoPictureRequest();
        BCHttpRequest2.getMainInterface().getAboutRiTao(getAboutRiTaoPictureRequest)
                .compose(HttpResponseHelper.<GetAboutRiTaoPictureResponse>getData())
                .subscribe(new ProgressSubscribe<GetAboutRiTaoPictureResponse>(mContext) {
                    @Override
                    protected void _onNext(GetAboutRiTaoPictureResponse getAboutRiTaoPictureResponse) {
                        List<AboutRiTaoPicture> aboutRiTaoPictureCollection = getAboutRiTaoPictureResponse.getAboutRiTaoPictureCollection();
                        // Each entry becomes one picture view, in list order; an empty list leaves
                        // the container with no pictures.
                        dynamicLayout(aboutRiTaoPictureCollection);
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }

    /**
     * 功能描述:处理数据
     */
    private void dynamicLayout(List<AboutRiTaoPicture> list) {
        // Views are appended, not replaced, and getData calls this once per onCreate, so the
        // container holds one view per returned picture.
        for (final AboutRiTaoPicture entity : list) {

            SimpleDraweeView pic = new SimpleDraweeView(this);

            // Height starts as wrap-content until LayoutPic learns the image size and sets an
            // explicit height.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

            pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Must be set before the controller is built, because the LayoutPic constructor
            // captures this same params object and later changes it in place.
            pic.setLayoutParams(params);

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new LayoutPic(pic))
                    .setUri(Uri.parse(encodeUrl(entity.getPicture())))
                    .build();
            pic.setController(controller);

            llContainer.addView(pic);
        }
    }

    /***
     * 重新编码url
     */
    public static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,\\%?&=]");
    }


    /**
     * 功能描述:动态填充图片
     */
    private class LayoutPic extends BaseControllerListener<ImageInfo> {
        /**
         * This is the same params object the view received in dynamicLayout; onFinalImageSet
         * mutates it and applies it again.
         */
        private ViewGroup.LayoutParams layoutParams;//图片的布局对象
        private SimpleDraweeView imageView;

        public LayoutPic(SimpleDraweeView imageView) {
            this.imageView = imageView;
            layoutParams = imageView.getLayoutParams();
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // A failed load is only logged, so the view keeps its full-width, wrap-content params.
            throwable.printStackTrace();
        }

        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable animatable) {
            // Without image info there is no size to scale from, so the view keeps its initial
            // params.
            if (imageInfo == null) {
                return;
            }

            // 宽高比
            int height = imageInfo.getHeight();
            int width = imageInfo.getWidth();

            // 屏幕的宽度
            int screenWidth = ScreenUtils.getScreenWidth_v2(mContext);
            // 应该展示的高度
            int realHeight = (int) ((float) (screenWidth * height) / width);

            // The height is screenWidth * height / width. For example, an 800x400 image on a
            // 1080-pixel screen gets 1080 * 400 / 800 = 540.
            layoutParams.width = screenWidth;
            layoutParams.height = realHeight;

            //重新设置SimpleDraweeView的宽度和自适应高度（按原图大小比例）
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * No presenter is returned; this screen calls the request layer directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
