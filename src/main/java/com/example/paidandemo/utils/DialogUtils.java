/*
 * Shows a centered confirmation dialog whose buttons, text and actions depend on an integer tag.
 * Tag 1 confirms logout, clearing the saved uid, closing every activity through AppManager and
 * opening OneKeyLoginActivity. Tag 2 opens the app's system settings page. Tag 3 clears the uid
 * and sends the user back to login with no cancel button. Tag 4 shows a bind prompt with no cancel
 * button. Other tag values just dismiss on either button.
 */
package com.example.paidandemo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.manager.AppManager;

public class DialogUtils {


    public static void showSettingDialog(Activity context, int tag, String contentStr) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_logout, null);
        TextView tvCancel = v.findViewById(R.id.cancel);
        TextView tvLogout = v.findViewById(R.id.sure);
        TextView tvTitle = v.findViewById(R.id.title);
        TextView tvContent = v.findViewById(R.id.content);
        TextView line = v.findViewById(R.id.tv_line);

        tvContent.setText(contentStr);
        // Tags 3 and 4 hide the cancel button and its divider, so confirming or the back key are
        // the only ways out.
        if (tag == 3||tag==4) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

        }
        if(tag==4){
            tvLogout.setText("去绑定");
        }
        if (tag == 2) {

            tvLogout.setText(context.getString(R.string.go_setting));
        }
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For tag 4 the confirm button only dismisses, since no branch below handles it.
                if (tag == 1) {
                    EventBusHelper.post("logout");
                    SPUtils.put(context, "uid", "");
                    AppManager.getAppManager().finishAllActivity();
                    context.startActivity(new Intent(context, OneKeyLoginActivity.class));
                } else if (tag == 2) {
                    SettingUtil.showInstalledAppDetails(context, context.getPackageName());
                } else if (tag == 3) {
                    SPUtils.put(context, "uid", "");
                    context.startActivity(new Intent(context,OneKeyLoginActivity.class));
                    AppManager.getAppManager().finishAllActivity();
                    MyApplication.setRelgoin(4);
                }

                // Reached after every branch, so the dialog closes whatever the tag.
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // 居中显示
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 70% of the screen width; on a 1080-pixel-wide screen lp.width is 756.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(lp);
        //设置dialog触摸外部不能消失
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        // Back is consumed only for tags 3 and 4: tag 3 sends the user to the home screen with the
        // dialog still up, and tag 4 finishes the owning activity. For other tags, returning false
        // lets the dialog's default back handling run.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (tag == 3) {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addCategory(Intent.CATEGORY_HOME);
                        context.startActivity(home);
                        return true;
                    } else if (tag == 4) {

                        context.finish();
                        return true;
                    }
                }
                return false;
            }
        });
    } public void httpLogout(Activity context) {




    }
}
