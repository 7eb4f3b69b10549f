/*
 * Shows banner carousel pages as images. Each page is a full-size ImageView that Glide fills from
 * the item's imgUrl, with a placeholder image, an error image and rounded corners. The corner
 * radius is given in dp and turned into pixels once, in the constructor. Every bind then reuses
 * that value through getRequestOptions, which a subclass can override.
 */
package com.finance.market.common.helper.imageload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.glide.RoundedCornersTransformation;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.market.common.R;
import com.finance.market.common.model.BannerInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerGlideImageAdapter<T extends BannerInfo> extends BannerAdapter<T, BannerGlideImageAdapter.ImageHolder> {
    /**
     * Holds the radius in pixels. Both constructors overwrite this initial value with a dp value
     * converted by ScreenUtils.dip2px.
     */
    private int radius = 5;

    public BannerGlideImageAdapter(List<T> mDatas) {
        super(mDatas);
        radius = ScreenUtils.dip2px(5);
    }

    /**
     * The radius argument is in dp; for example, 8 becomes dip2px(8) pixels.
     */
    public BannerGlideImageAdapter(List<T> mDatas, int radius) {
        super(mDatas);
        this.radius = ScreenUtils.dip2px(radius);
    }

    /**
     * Builds a new options object on every call, so each bind gets the default banner image as
     * placeholder and error image.
     */
    protected RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_default_banner)
                .error(R.mipmap.ic_default_banner);
        // Rounds all four corners with the stored pixel radius and a margin of 0.
        return requestOptions.transform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Fills the parent page in both directions, and CENTER_CROP then crops the image to that
        // box.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//CENTER_CROP 按比例缩放图片以充满ImageView
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, T data, int position, int size) {
        // Loads into the holder's ImageView. Glide cancels the earlier request on that view when a
        // recycled holder is bound to a new item.
        Glide.with(holder.itemView)
                .load(data.imgUrl)
                .apply(getRequestOptions())
                .into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
