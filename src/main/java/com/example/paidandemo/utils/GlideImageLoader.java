/*
 * Image loader for the banner library that draws each image through Glide, centre-cropped and then
 * rounded by GlideCorner with the radius given to the constructor. The scale type given to the
 * constructor is set on each ImageView before loading.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.view.GlideCorner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    //圆角的半径
    private int radius;
    private ImageView.ScaleType scaleType;

    public GlideImageLoader(ImageView.ScaleType scaleType, int radius) {
        this.scaleType = scaleType;
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {


        GlideCorner glideCorner = new GlideCorner(radius, 0, GlideCorner.CornerType.ALL);
        // MultiTransformation applies its transformations in order, so the corners are cut from
        // the already cropped bitmap.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),glideCorner);
        imageView.setScaleType(scaleType);
        // The url argument is cast to String, so banner items must be string addresses or a
        // ClassCastException is thrown.
        Glide.with(context).load((String) url)
                .placeholder(R.color.gray1)
                .error(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(imageView);
    }
}
