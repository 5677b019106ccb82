/*
 * Receives WeChat Pay results and turns them into string events on the default EventBus, where
 * other screens react to the outcome. The SDK reads the launching intent and calls onResp, and the
 * code closes the activity once a pay result is known.
 */
package com.example.paidandemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.paidandemo.R;
import com.example.paidandemo.httpconfig.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent instead of the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. A code of 0 posts pay_finish, -1 posts pay_error and -2
        // posts pay_cancel. Any other code, or any other response type, leaves the activity open.
        if (resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("pay_finish");
                finish();
            }else if(resp.errCode == BaseResp.ErrCode.ERR_COMM){
                EventBus.getDefault().post("pay_error");
                finish();
            }else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                EventBus.getDefault().post("pay_cancel");
                finish();
            }
        }
    }

}
