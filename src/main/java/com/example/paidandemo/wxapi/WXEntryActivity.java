/*
 * Receives the WeChat SDK's callbacks for share and login through the IWXAPIEventHandler methods.
 * On create it registers the app id and passes the launching intent to the SDK, which calls onReq
 * or onResp. A successful share shows a toast, and the activity closes after any response.
 */
package com.example.paidandemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.paidandemo.R;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // The third argument turns on the SDK's signature check; registerApp must run before
        // handleIntent so that responses are routed for this app id.
        wxAPI = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        wxAPI.registerApp(Constants.APP_ID);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxAPI.handleIntent(getIntent(), this);
        Log.i("wxdemo","WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("wxdemo","WXEntryActivity onReq:"+baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only successful responses are acted on, and the login branch does nothing yet.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                //分享
                ToastUtils.showToast(this, "分享成功");
            } else if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                //登录
            }
        }

        // The activity finishes on every response, success or not, so control returns to the
        // screen that started the call.
        finish();
    }
}
