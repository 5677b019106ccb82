/*
 * Draws its image clipped to a rounded rectangle. The corner radius comes from the constructor,
 * from the styled radius attribute (default 5), or from setRadius. onLayout stores the view's
 * size, and onDraw uses that size to build the clip path before the image itself is drawn. The int
 * and float constructors set radius after the attribute read in this(context, null), so their
 * value wins.
 */
package com.example.paidandemo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.paidandemo.R;

public class RoundImageView extends AppCompatImageView {

    // 圆角半径
    private float radius = 5.0f;
    // 宽
    private float width;
    // 高
    private float height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, int radius) {
        this(context, null);
        // The int radius is read as dp and turned into pixels, while the float constructor takes
        // its value as pixels unchanged.
        this.radius = dip2px(context, radius);
    }

    public RoundImageView(Context context, float radius) {
        this(context, null);
        this.radius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Below API 18, clipPath does not work on hardware-accelerated canvases, so the view draws
        // in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        getAttribute(context, attrs, defStyle);
    }

    /**
     * 获取属性值
     * @param context
     * @param attrs
     * @param defStyle
     */
    private void getAttribute(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        if (ta != null) {
            // getDimension returns pixels, so any dimension unit in XML is already converted;
            // without the attribute the radius is 5px.
            radius = ta.getDimension(R.styleable.RoundImageView_radius, 5f);
            ta.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = getWidth();
        this.height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view clips only when both sides exceed the radius. For example, at 100x100 with
        // radius 10, the top edge runs from (10,0) to (90,0), and a curve with control point
        // (100,0) ends at (100,10).
        if (width > radius && height > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

    /**
     * 设置圆角
     * @param radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    private int dip2px(Context context, final int dpValue) {
        // The result is cut to an int, so 3dp at density 1.5 gives 4.5 and then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

}
