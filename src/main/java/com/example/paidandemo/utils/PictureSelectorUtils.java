package com.example.paidandemo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens the gallery for images, compressed; the result comes to the activity's onActivityResult
 * with PictureConfig.CHOOSE_REQUEST.
 */
public class PictureSelectorUtils {

    /**
     * selectList: images shown as already chosen (may be null); selectionMode is
     * PictureConfig.SINGLE or MULTIPLE; camera 1 offers the camera in the grid.
     */
    public static void getPic(Context context, List<LocalMedia> selectList, int maxSelectNum, int minSelectNum,
                              int selectionMode, int camera) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .selectionMode(selectionMode)
                .isCamera(camera == 1)
                .isCompress(true)
                .selectionData(selectList)
                // The app's screen slide; the one-argument forResult overloads also name an
                // androidx.activity type newer than the one built against.
                .forResult(PictureConfig.CHOOSE_REQUEST, R.anim.translate_in_right, R.anim.translate_out_left);
    }

    private static class GlideEngine implements ImageEngine {

        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
