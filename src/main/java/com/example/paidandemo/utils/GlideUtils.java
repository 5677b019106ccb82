/*
 * Loads a URL into an ImageView with the caller's RequestOptions, plus a gray placeholder and
 * error color and disk caching of the decoded resource.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;

public class GlideUtils {


    public static void load(Context mContext, String url, ImageView imageView, RequestOptions options) {

        // Because placeholder, error and diskCacheStrategy come after apply(options), they replace
        // any of these the caller set in options.
        Glide.with(mContext).load(url).apply(options)
                .placeholder(R.color.gray1)
                .error(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);

    }


}
