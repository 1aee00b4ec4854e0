/*
 * Binds one product row of a goods list: up to nine thumbnails arranged by how many image fields
 * are non-empty, a video marker, name and number, a time text, the VIP price, a favourite icon and
 * a sold count. BaseQuickAdapter calls convert for each visible row and reuses holders, so every
 * view it touches may still hold another product's values and is set again on each call. Taps on
 * the row, each thumbnail and the four action icons are not handled here; they go to the adapter's
 * item-child click listener, which the owning screen sets.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.utils.TimeUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品item
 */
public class MainGoods1Adapter extends BaseQuickAdapter<HomeGoodsListBean.ListBean, BaseViewHolder> {


    /**
     * Only the layout id is passed to the base adapter, so every row inflates item_main_goods1.
     */
    public MainGoods1Adapter() {
        super(R.layout.item_main_goods1);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsListBean.ListBean item) {
        // Registering an id makes a tap on that view reach the adapter's item-child click listener
        // with the view and the row position. The listener can then tell a thumbnail tap apart
        // from the favourite, share, details or cart icons by the view's id.
        holder.addOnClickListener(R.id.rl);
        holder.addOnClickListener(R.id.iv_thumb1);
        holder.addOnClickListener(R.id.iv_thumb2);
        holder.addOnClickListener(R.id.iv_thumb3);
        holder.addOnClickListener(R.id.iv_thumb4);
        holder.addOnClickListener(R.id.iv_thumb5);
        holder.addOnClickListener(R.id.iv_thumb6);
        holder.addOnClickListener(R.id.iv_thumb7);
        holder.addOnClickListener(R.id.iv_thumb8);
        holder.addOnClickListener(R.id.iv_thumb9);
        holder.addOnClickListener(R.id.iv_isExistCollection);
        holder.addOnClickListener(R.id.iv_share);
        holder.addOnClickListener(R.id.iv_details);
        holder.addOnClickListener(R.id.iv_add_cart);


        // The list is used only for its size. The branches below pick a layout from that count but
        // read getImage1 to getImageN by slot, so a count of 3 loads fields 1, 2 and 3, whichever
        // three of the nine were non-empty.
        List<String> urlList = new ArrayList<>();


        // TextUtils.isEmpty treats null and the empty string alike, so a missing field is skipped
        // in either form.
        if (!TextUtils.isEmpty(item.getImage1())) {
            urlList.add(item.getImage1());
        }
        if (!TextUtils.isEmpty(item.getImage2())) {
            urlList.add(item.getImage2());
        }
        if (!TextUtils.isEmpty(item.getImage3())) {
            urlList.add(item.getImage3());
        }
        if (!TextUtils.isEmpty(item.getImage4())) {
            urlList.add(item.getImage4());
        }
        if (!TextUtils.isEmpty(item.getImage5())) {
            urlList.add(item.getImage5());
        }
        if (!TextUtils.isEmpty(item.getImage6())) {
            urlList.add(item.getImage6());
        }
        if (!TextUtils.isEmpty(item.getImage7())) {
            urlList.add(item.getImage7());
        }
        if (!TextUtils.isEmpty(item.getImage8())) {
            urlList.add(item.getImage8());
        }
        if (!TextUtils.isEmpty(item.getImage9())) {
            urlList.add(item.getImage9());
        }


        // The video marker, the nine thumbnail slots and the two containers ll_2 and ll_3 are
        // looked up once here and reused by every branch below.
        ImageView iv_video = holder.getView(R.id.iv_video_img);

        ImageView ivThumb1 = holder.getView(R.id.iv_thumb1);
        ImageView ivThumb2 = holder.getView(R.id.iv_thumb2);
        ImageView ivThumb3 = holder.getView(R.id.iv_thumb3);

        ImageView ivThumb4 = holder.getView(R.id.iv_thumb4);
        ImageView ivThumb5 = holder.getView(R.id.iv_thumb5);
        ImageView ivThumb6 = holder.getView(R.id.iv_thumb6);

        ImageView ivThumb7 = holder.getView(R.id.iv_thumb7);
        ImageView ivThumb8 = holder.getView(R.id.iv_thumb8);
        ImageView ivThumb9 = holder.getView(R.id.iv_thumb9);

        LinearLayout l2 = holder.getView(R.id.ll_2);
        LinearLayout l3 = holder.getView(R.id.ll_3);


        // Everything is hidden first because holders are recycled. A holder last bound to a
        // nine-image product would otherwise keep stale pictures when reused for a two-image one.
        // Each branch then turns on only what it needs, and with zero images everything stays
        // hidden.
        ivThumb1.setVisibility(View.GONE);
        ivThumb2.setVisibility(View.GONE);
        ivThumb3.setVisibility(View.GONE);
        ivThumb4.setVisibility(View.GONE);
        ivThumb5.setVisibility(View.GONE);
        ivThumb6.setVisibility(View.GONE);
        ivThumb7.setVisibility(View.GONE);
        ivThumb8.setVisibility(View.GONE);
        ivThumb9.setVisibility(View.GONE);
        l2.setVisibility(View.GONE);
        l3.setVisibility(View.GONE);

        // One image turns on thumb 1 only and leaves both containers GONE, unlike every count from
        // two up, which shows ll_2.
        if (urlList.size() == 1) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));

            ivThumb1.setVisibility(View.VISIBLE);
        } else if (urlList.size() == 2) {

            // Two images use thumbs 1 and 2 with ll_2 shown and ll_3 hidden; four images reuse
            // this ll_2-only arrangement.
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
        } else if (urlList.size() == 3) {
            // From three images up, both containers are shown. For 3, 5, 6, 7, 8 and 9 images,
            // field N goes to thumb N in order. For example, seven images fill thumbs 1 to 7 and
            // leave 8 and 9 GONE from the reset above.
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

        } else if (urlList.size() == 4) {
            // four images are laid out as a 2x2 grid: thumbs 1, 2, 4, 5
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            // In this branch field 3 goes to thumb 4 and field 4 to thumb 5, so slot numbers stop
            // matching field numbers; thumbs 3 and 6 to 9 keep the GONE from the reset.
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb5));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);


        } else if (urlList.size() == 5) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage5(), holder.getView(R.id.iv_thumb5));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);
        } else if (urlList.size() == 6) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage5(), holder.getView(R.id.iv_thumb5));
            ImageUtil.loadErrorImageView(item.getImage6(), holder.getView(R.id.iv_thumb6));


            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);
            ivThumb6.setVisibility(View.VISIBLE);

        } else if (urlList.size() == 7) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage5(), holder.getView(R.id.iv_thumb5));
            ImageUtil.loadErrorImageView(item.getImage6(), holder.getView(R.id.iv_thumb6));
            ImageUtil.loadErrorImageView(item.getImage7(), holder.getView(R.id.iv_thumb7));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);
            ivThumb6.setVisibility(View.VISIBLE);

            ivThumb7.setVisibility(View.VISIBLE);

        }else if (urlList.size() == 8) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage5(), holder.getView(R.id.iv_thumb5));
            ImageUtil.loadErrorImageView(item.getImage6(), holder.getView(R.id.iv_thumb6));
            ImageUtil.loadErrorImageView(item.getImage7(), holder.getView(R.id.iv_thumb7));
            ImageUtil.loadErrorImageView(item.getImage8(), holder.getView(R.id.iv_thumb8));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);
            ivThumb6.setVisibility(View.VISIBLE);

            ivThumb7.setVisibility(View.VISIBLE);
            ivThumb8.setVisibility(View.VISIBLE);

        } else if (urlList.size() == 9) {
            // Nine is the largest possible count, since only nine image fields are checked, so no
            // higher count needs a branch.
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.iv_thumb1));
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.iv_thumb2));
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.iv_thumb3));
            ImageUtil.loadErrorImageView(item.getImage4(), holder.getView(R.id.iv_thumb4));
            ImageUtil.loadErrorImageView(item.getImage5(), holder.getView(R.id.iv_thumb5));
            ImageUtil.loadErrorImageView(item.getImage6(), holder.getView(R.id.iv_thumb6));
            ImageUtil.loadErrorImageView(item.getImage7(), holder.getView(R.id.iv_thumb7));
            ImageUtil.loadErrorImageView(item.getImage8(), holder.getView(R.id.iv_thumb8));
            ImageUtil.loadErrorImageView(item.getImage9(), holder.getView(R.id.iv_thumb9));

            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.VISIBLE);

            ivThumb1.setVisibility(View.VISIBLE);
            ivThumb2.setVisibility(View.VISIBLE);
            ivThumb3.setVisibility(View.VISIBLE);

            ivThumb4.setVisibility(View.VISIBLE);
            ivThumb5.setVisibility(View.VISIBLE);
            ivThumb6.setVisibility(View.VISIBLE);

            ivThumb7.setVisibility(View.VISIBLE);
            ivThumb8.setVisibility(View.VISIBLE);
            ivThumb9.setVisibility(View.VISIBLE);
        }

        // The marker depends only on whether the video field is non-empty. It is set both ways on
        // every bind for the same recycling reason as the thumbnails.
        if (!TextUtils.isEmpty(item.getVideo())) {
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
        }

        // Name and goods number are joined with a hyphen, so name A and number 01 show A-01. Java
        // string concatenation turns a null part into the text null.
        holder.setText(R.id.tv_building, item.getName() + "-" + item.getGoodsNo());
        // Creation time goes through TimeUtils.getTimeText before display, while the price is
        // shown as the raw vipPrice string with no formatting here.
        holder.setText(R.id.tv_time, TimeUtils.getTimeText(item.getCreateTime()));
        holder.setText(R.id.tv_z_price, item.getVipPrice());
        ImageView iv_is_collection = holder.getView(R.id.iv_isExistCollection);

        // Only 0 counts as not collected and gets the outline icon; any other value shows the
        // selected icon. The icon is set in both cases so a recycled row does not keep the
        // previous state.
        if (item.getIsExistCollection() == 0) {
            iv_is_collection.setImageResource(R.mipmap.spxq_icon_like_nor);
        } else {
            iv_is_collection.setImageResource(R.mipmap.spxq_icon_like_sel);
        }
        TextView tv_sell = holder.getView(R.id.tv_sell);
        // The empty check runs first so parseDouble never sees null or an empty string. A
        // non-empty count must be numeric text, since parseDouble throws NumberFormatException
        // otherwise. A count of 0 or 0.0 hides the label, while 12 shows 已售12件 using the string as
        // received.
        if (!TextUtils.isEmpty(item.getSellCount()) && Double.parseDouble(item.getSellCount()) > 0) {
            tv_sell.setVisibility(View.VISIBLE);
            tv_sell.setText("已售" + item.getSellCount() + "件");
        } else {
            tv_sell.setVisibility(View.GONE);
        }
    }


}
