/*
 * A full-screen dialog that animates a filter panel in when shown and out when closed, dismissing
 * itself after a fixed delay. The two public constructors run init, which sets the layout and
 * makes a tap on the outer area start the closing animation; the back key while showing takes the
 * same path. show plays a fade-in of the outer area and a slide-in from the bottom for the panel.
 * outputDialog plays the reverse and posts dismiss 400 ms later on the handler created in init.
 * Callers attach the panel's click action through setFilteateBtnClickListener, which returns the
 * dialog for chaining.
 */
package com.example.paidandemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.FiltrateAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.bean.SkillTypeBean;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class FiltrateDialog extends Dialog {

    private LinearLayout llBtnFiltrate;
    private ImageView ivFiltrate;
    private Context context;
    private RelativeLayout rlAte;

    /**
     * Overwritten by back on each call, so it holds only the most recent Intent.
     */
    private Intent intent;

    private String type;

    private List<SkillTypeBean> leftList = new ArrayList<>();

    //-----------left------------
    RecyclerView rvLeft;
    MultiStateView stateView;
    private FiltrateAapter filtrateAapter;
    protected BaseActivity mContext;
    private RoadworkTeamActivity roadworkTeamActivity;
    private Handler handler;

    public FiltrateDialog(Context context) {
        // Uses main_publishdialog_style as the default theme.
        this(context, R.style.main_publishdialog_style);
    }

    public FiltrateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    protected FiltrateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        // The Handler binds to the looper of the constructing thread; outputDialog posts the
        // delayed dismiss to it.
        handler=new Handler();
        setContentView(R.layout.dialog_filtrate);
        rlAte = findViewById(R.id.filtrate_dialog_rlate);
        llBtnFiltrate = findViewById(R.id.filtrate_ll);
        // A tap outside the panel closes the dialog with its animation instead of dismissing at
        // once.
        rlAte.setOnClickListener(new View.OnClickListener() {//外层区域
            public void onClick(View v) {
                outputDialog();
            }
        });
    }

    /**
     * 输入动画
     */
    private void inputDialog() {
        // The panel is set back to VISIBLE before its slide-in starts, so it ends up shown while
        // the outer area fades in.
        llBtnFiltrate.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in);
        rlAte.startAnimation(animation);

        llBtnFiltrate.setVisibility(View.VISIBLE);
        Animation llin = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_in);
        llBtnFiltrate.startAnimation(llin);
    }

    /**
     * 返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While showing, the back key is consumed and leads to the animated close.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isShowing()) {
            outputDialog();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private void outputDialog(){

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out);
        rlAte.startAnimation(animation);

        ////////------延迟------///////////
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },400);
        ////////------输出动画改为相反------///////////
        Animation llin = AnimationUtils.loadAnimation(context, R.anim.mainactivity_push_bottom_out);
        llBtnFiltrate.startAnimation(llin);
        // The panel is hidden right after its slide-out starts; a view with a running animation is
        // still drawn by its parent until the animation ends.
        llBtnFiltrate.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        // super.show runs first so the views are attached when the entry animations start.
        super.show();
        inputDialog();//输入动画
    }

    //跳转activity
    public void back(Context context, Class<?> className) {
        // Starts className from the given context with an otherwise empty Intent.
        intent = new Intent();
        intent.setClass(context, className);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wl);
    }




    /**
     * Sets the listener on llBtnFiltrate, which exists only after init; the two public
     * constructors run it.
     */
    public FiltrateDialog setFilteateBtnClickListener(View.OnClickListener listener){
        llBtnFiltrate.setOnClickListener(listener);
        return this;
    }




    private void httpData(){

    }





}
