/*
 * Shows one topic as a large top picture above a horizontal row of its products. setData appends a
 * sentinel product to the topic's own list, loads the picture and builds a fresh InnerAdapter for
 * the row. Item clicks go from the adapter's ProductItemClickListener to MyProductItemClickImpl,
 * which adds the current topic and forwards the call to the outer TopicProductItemClickListener.
 * Clicks on the top picture go to TopicTopPicClickListener. Both outer listeners are optional and
 * are read only at click time, so they can be set before or after setData.
 */
package com.bc.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.model.Topic;
import com.bc.model.TopicProduct;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页爆款推荐 RecyclerView 组合布局
 */

public class RecyclerViewComboLayout extends RelativeLayout implements View.OnClickListener {
    RecyclerView recyclerView;
    SimpleDraweeView ivTop;
    InnerAdapter adapter;
    private TopicTopPicClickListener topicTopPicClickListener;
    private TopicProductItemClickListener topicProductClickListener;
    /**
     * Holds the topic from the last setData call and is passed to both outer listeners. It is null
     * until then, so a top-picture click before setData reports null.
     */
    private Topic topic;
    private Context context;


    public RecyclerViewComboLayout(Context context) {
        super(context);
        initView(context);
    }
    public RecyclerViewComboLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecyclerViewComboLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;

        // Inflating against this view with attachToRoot false keeps the layout root's layout_
        // attributes, and addView below attaches it once.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_recycler_view_combo, RecyclerViewComboLayout.this,false);

        recyclerView = view.findViewById(R.id.recyclerView);
        ivTop = view.findViewById(R.id.ivTop);

        ivTop.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the products scroll sideways under the top picture.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        addView(view);
    }

    /**
     * This changes the caller's topic: its product list gains a sentinel TopicProduct whose topic
     * ID is the "view more" text. The topic is then stored, and the picture and the row are drawn.
     */
    public void setData(Topic data) {
        //末尾追加一个“查看更多”项
        List<TopicProduct> topicProductCollection = data.getTopicProductCollection();
        // The IDs are joined as "a,b," and the joined text is searched. Calling setData again with
        // the same topic finds the sentinel and adds no second one, and any real ID containing
        // that text also stops the append.
        String product = "";
        for (TopicProduct topicproduct : topicProductCollection) {
            product = product + topicproduct.getTopicID() + ",";
        }
        if (!product.contains("查看更多")) {
            TopicProduct topicproduct = new TopicProduct();
            topicproduct.setTopicID("查看更多");
            // Inserting at index size() appends, so the sentinel becomes the last item, the slot
            // that onBindViewHolder renders as the view-more cell.
            topicProductCollection.add(topicProductCollection.size(), topicproduct);
            data.setTopicProductCollection(topicProductCollection);
        }
        this.topic = data;
        setTopPicture(data.getDisplayPicture());//顶部大图
        setBelowProducts(data.getTopicProductCollection());//底部商品
    }

    /**
     * 为 recyclerView 设置数据
     *
     * @param products 数据
     */
    private void setBelowProducts(List<TopicProduct> products) {
        // A new adapter on each call means setList needs no notify, because setAdapter makes the
        // RecyclerView bind every row from scratch.
        adapter = new InnerAdapter();
        adapter.setList(products);
        // Set before setAdapter so that the first bind already sees a listener and gives each row
        // its bind-time click handler.
        adapter.setOnItemClickListener(new MyProductItemClickImpl());
        recyclerView.setAdapter(adapter);
    }

    private void setTopPicture(String displayPicture) {
        ImageLoader.loadURL(ivTop,displayPicture);
    }

    @Override
    public void onClick(View v) {
        if (v == ivTop) {
            if (this.topicTopPicClickListener != null) {
                topicTopPicClickListener.onTopicTopPicClick(topic);
            }
        }

    }

    /**
     * 对需要fresco特殊处理头部和底部logo,进行设置
     *
     * @param draweeView
     */
    private void setControllerListener(final SimpleDraweeView draweeView, String imgePath, final int width) {

        // Loads imgePath into draweeView through a Fresco controller. Once the final image
        // arrives, it resizes the view to the given width and the image's aspect ratio. An empty
        // path leaves the view untouched.
        if (TextUtils.isEmpty(imgePath)) {
            return;
        }

        // Backslashes become forward slashes before encoding, for example "a\b.jpg" becomes
        // "a/b.jpg".
        if (imgePath.contains("\\")) {
            imgePath = imgePath.replaceAll("\\\\", "/");
        }


        // The current params object is captured now, edited in the callback and set again, so a
        // layout pass picks up the new size.
        final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();

        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Fresco may pass null image info, and then no resize happens.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                //按图片宽高比设置高度
                layoutParams.width = width;
                // Height scales with the aspect ratio: width 720 with a 1080x540 image gives
                // 720*540/1080 = 360.
                layoutParams.height = (int) ((float) (width * height) / imageWidth);
                draweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failure is only printed, and the view keeps its current size.
                throwable.printStackTrace();
            }
        };

        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener).
                        setUri(Uri.parse(encodeUrl(imgePath))).build());
    }

    /**
     * Percent-encodes every character except letters, digits, Uri.encode's unreserved marks and
     * those listed. Separators such as ':', '/', '?', '&', '=' and existing '%' escapes therefore
     * survive, while a space becomes %20.
     */
    public static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,\\%?&=]");

    }

    /**
     * Receives the whole topic when the top picture is tapped.
     */
    public interface TopicTopPicClickListener {
        void onTopicTopPicClick(Topic topic);
    }

    /**
     * Receives the tapped row view, the owning topic and the product; for the view-more cell the
     * product is the sentinel.
     */
    public interface TopicProductItemClickListener {
        void onTopicProductItemClick(View view, Topic topic, TopicProduct topicProduct);
    }

    public void setTopicTopPicClickListener(TopicTopPicClickListener topicTopPicClickListener) {
        this.topicTopPicClickListener = topicTopPicClickListener;
    }

    public void setTopicProductItemClickListener(TopicProductItemClickListener topicProductItemClickListener) {
        this.topicProductClickListener = topicProductItemClickListener;
    }


    //adapter定义
    class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.ViewHolder> implements View.OnClickListener {
        /**
         * The adapter's own list: setList copies the elements in, so later changes to the caller's
         * list do not reach the adapter until a list is set again.
         */
        private List<TopicProduct> items = new ArrayList<>();
        ProductItemClickListener mOnItemClickListener;

        /**
         * Replaces the contents and redraws all rows. setList below does the same without
         * notifying, which suits setBelowProducts, where setAdapter follows straight after.
         */
        public void setListAndRefresh(List<TopicProduct> list) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
        public void setList(List<TopicProduct> list) {
            this.items.clear();
            this.items.addAll(list);
        }
        public InnerAdapter() {
        }

        @Override
        public InnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommed_recycler_view, parent, false);
            // The adapter acts as the fallback click handler and reads the row's tag.
            // onBindViewHolder replaces it whenever an item listener is set.
            view.setOnClickListener(this);
            return new ViewHolder(view);
        }

        public TopicProduct getItem(int position) {
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            TopicProduct product = items.get(position);
            // The last position always renders as the view-more cell, whatever its data. setData
            // appends the sentinel there.
            if (position == items.size() - 1) {
                holder.llViewMore.setVisibility(VISIBLE);
                holder.llProduct.setVisibility(GONE);
            } else {
                // Visibility is set in both branches because recycled holders keep whatever a
                // previous row left.
                if (product.isNoStock()){
                    holder.llSoldout.setVisibility(VISIBLE);
                } else {
                    holder.llSoldout.setVisibility(GONE);
                }
                holder.llViewMore.setVisibility(GONE);
                holder.llProduct.setVisibility(VISIBLE);
                holder.tvProductName.setText(product.getName());
                if (product.getPrice() != null){
                    // The first character is kept as is and the rest is formatted, for example
                    // "X1299" becomes "X" + RiTaoMoneyFormatter.format("1299").
                    holder.tvNowPrice.setText(product.getPrice().substring(0, 1)+ RiTaoMoneyFormatter.format(product.getPrice().substring(1)));
                }

                holder.tvOldPrice.setVisibility(VISIBLE);
                if (product.getOrignalPrice() != null){
                    holder.tvOldPrice.setText(product.getOrignalPrice().substring(0, 1)+RiTaoMoneyFormatter.format(product.getOrignalPrice().substring(1)));
                }
                ImageLoader.loadURL(holder.ivProductLogo, product.getPicture());
            }
            // The tag carries the item for the fallback onClick.
            holder.itemView.setTag(product);
            if (mOnItemClickListener != null) {
                // Replaces the creation-time listener. It captures the bound position and looks
                // the item up in items when clicked.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onProductItemClick(holder.itemView, InnerAdapter.this.items.get(position));
                    }
                });
            }
        }

        public void setOnItemClickListener(ProductItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            // Fallback path: the product comes from the tag set in onBindViewHolder.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onProductItemClick(v, (TopicProduct) v.getTag());
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvProductName;
            public TextView tvNowPrice;
            public SimpleDraweeView ivProductLogo;
            public TextView tvOldPrice;
            public LinearLayout llViewMore;
            public LinearLayout llProduct;
            public RelativeLayout llSoldout;

            public ViewHolder(View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvNowPrice = itemView.findViewById(R.id.tvNowPrice);
                ivProductLogo = itemView.findViewById(R.id.ivProductLogo);
                tvOldPrice = itemView.findViewById(R.id.tvOldPrice);
                llViewMore = itemView.findViewById(R.id.llViewMore);
                llProduct = itemView.findViewById(R.id.llProduct);
                // The sold-out overlay is bound from the saleOut id.
                llSoldout = itemView.findViewById(R.id.saleOut);

            }
        }
    }

         /**
          * Adapter-level callback without the topic; MyProductItemClickImpl adds the topic before
          * forwarding.
          */
         public interface ProductItemClickListener {
            void onProductItemClick(View view, TopicProduct topicProduct);
        }

    /**
     * Bridges adapter clicks to the outer listener, attaching the topic field as it stands at
     * click time.
     */
    private class MyProductItemClickImpl implements ProductItemClickListener {

        @Override
        public void onProductItemClick(View view, TopicProduct topicProduct) {
            if (RecyclerViewComboLayout.this.topicProductClickListener != null) {
                RecyclerViewComboLayout.this.topicProductClickListener.onTopicProductItemClick(view, topic, topicProduct);

            }
        }
    }


    /**
     * 格式化double类型,保留两位小数
     *
     * @param  price
     * @return
     */
    private String formatPrice(double price) {
        // Always shows two decimals, and '#' drops a zero integer part: 3.5 gives "3.50", 12 gives
        // "12.00" and 0.5 gives ".50".
        DecimalFormat fmt = new DecimalFormat("#.00");
        return fmt.format(price);
    }
}
