/*
 * Declares the app's backend calls as a Retrofit interface: each method names one relative path,
 * and Retrofit turns a call into an RxJava Observable that sends the request and emits the parsed
 * reply. Most calls post form-encoded fields from a string map built by the caller. api_choose and
 * version post one named field, several posts carry no body at all, and the law and insurance
 * calls use GET with query parameters. Every reply type is BaseJson wrapped around the endpoint's
 * payload: a bean, a list of beans, String or Object.
 */
package com.example.paidandemo.httpconfig;

import com.example.paidandemo.bean.BaoxianTypeBean;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.bean.CheckIsReadBean;
import com.example.paidandemo.bean.CompanyDetailsBean;
import com.example.paidandemo.bean.CompanyListBean;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.ConstructionUnitBean;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.KefuBean;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.bean.MyBaoxianBean;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.NewsDetailsBean;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.bean.OrderDetailsBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.RateBean;
import com.example.paidandemo.bean.RechargeBean;
import com.example.paidandemo.bean.RechargeRecordBean;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.bean.SiteBankBean;
import com.example.paidandemo.bean.SkillTypeBean;
import com.example.paidandemo.bean.TansferRecordBean;
import com.example.paidandemo.bean.TeamMemberBean;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.bean.WithdrawalsRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /*根据type唯一码返回接口*/
    @FormUrlEncoded
    @POST("api/choose")
    Observable<BaseJson<Object>> api_choose(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseJson<Object>> UserRegister(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseJson<LoginBean>> login(@FieldMap Map<String, String> map);

    /**
     * forgetPas uses the same form-map contract as register. The interface imposes no order
     * between asking for an SMS code and submitting a form that uses it, so any such order has to
     * be kept by the code that issues these calls.
     */
    @FormUrlEncoded
    @POST("api/forget")
    Observable<BaseJson<Object>> forgetPas(@FieldMap Map<String, String> map);

    /**
     * getMessage posts caller-chosen fields to the SMS endpoint. With a Gson-based converter, an
     * Object payload accepts any JSON shape and arrives as maps, lists, strings, doubles or
     * booleans. The call therefore does not depend on what the server puts in data, but callers
     * get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("api/sms")
    Observable<BaseJson<Object>> getMessage(@FieldMap Map<String, String> map);

    //-----------------------------个人中心---------------------------------------
    @FormUrlEncoded
    @POST("api/changpwd")
    Observable<BaseJson<Object>> modifyPas(@FieldMap Map<String, String> map);

    /**
     * payPas posts to api/changePaypwd and modifyPas to api/changpwd. Both take an untyped
     * Map<String, String>, so a map built for one compiles just as well for the other, and a wrong
     * or missing key only shows up in the server's reply.
     */
    @FormUrlEncoded
    @POST("api/changePaypwd")
    Observable<BaseJson<Object>> payPas(@FieldMap Map<String, String> map);

    //------------------------------版本---------------------------------------------
    @FormUrlEncoded
    @POST("api/index/version")
    Observable<BaseJson<VersionBean>> version(@Field("scene") String scene);

    //    单文件上传接口
    @FormUrlEncoded
    @POST("api/base64Upload")
    Observable<BaseJson<String>> upLoadImage(@FieldMap Map<String, String> map);

    //------------------------------个人资料---------------------------------------------
    //  获取个人资料
    @POST("api/me")
    Observable<BaseJson<PersonDataBean>> persondata();

    //    获取公告列表
    @FormUrlEncoded
    @POST("api/index/messageIndex")
    Observable<BaseJson<NewsListBean>> homeNewsData(@FieldMap Map<String, String> map);

    //   获取公告详情
    @FormUrlEncoded
    @POST("api/index/messageDetail")
    Observable<BaseJson<NewsDetailsBean>> messageDetail(@FieldMap Map<String, String> map);

    //    修改个人资料
    @FormUrlEncoded
    @POST("api/profile")
    Observable<BaseJson<Object>> editPersondata(@FieldMap Map<String, String> map);

    //------------------------------首页首页---------------------------------------
    //    首页数据
    @FormUrlEncoded
    @POST("api/index/index")
    Observable<BaseJson<HomeDataBean>> homeData(@FieldMap Map<String, String> map);

    //-----------------------------企业列表----------------------------------------------
    @FormUrlEncoded
    @POST("api/company/index")
    Observable<BaseJson<CompanyListBean>> companyList(@FieldMap Map<String, String> map);

    //    企业详情
    @FormUrlEncoded
    @POST("api/company/detail")
    Observable<BaseJson<CompanyDetailsBean>> companyDetails(@FieldMap Map<String, String> map);


    //    申请入驻合格商家
    @FormUrlEncoded
    @POST("api/store/add")
    Observable<BaseJson<Object>> applyShop(@FieldMap Map<String, String> map);


    //    企业电话
    @FormUrlEncoded
    @POST("api/common/getConfigByName")
    Observable<BaseJson<RateBean>> rate(@FieldMap Map<String, String> map);

    //-----------------------------施工队列表----------------------------------------------
    @FormUrlEncoded
    @POST("api/team/index")
    Observable<BaseJson<ConstructionTeamBean>> constructionTeam(@FieldMap Map<String, String> map);

    //    施工队详情
    @FormUrlEncoded
    @POST("api/team/detail")
    Observable<BaseJson<ConstructionTeamDetails>> constructionTeamDetails(@FieldMap Map<String, String> map);

    //-----------------------------施工单位----------------------------------------------
    @POST("api/index/getBuilder")
    Observable<BaseJson<List<ConstructionUnitBean>>> constructionUnit();

    //-----------------------------货源----------------------------------------------
    @FormUrlEncoded
    @POST("api/goods/index")
    Observable<BaseJson<List<GoodsListBean>>> goodsGoodsList(@FieldMap Map<String, String> map);

    //-----------------------------便民----------------------------------------------
    //    全部
    @FormUrlEncoded
    @POST("api/info/index")
    Observable<BaseJson<BianMinListBean>> BianminList(@FieldMap Map<String, String> map);

    //    我的
    @FormUrlEncoded
    @POST("api/info/my")
    Observable<BaseJson<BianMinListBean>> MyBianminList(@FieldMap Map<String, String> map);

    //    删除便民列表信息
    @FormUrlEncoded
    @POST("api/info/del")
    Observable<BaseJson<Object>> deleteMyBianminList(@FieldMap Map<String, String> map);

    //对接客服
    @POST("api/index/kefu")
    Observable<BaseJson<KefuBean>> kefu();

    //-----------------------------订单----------------------------------------------
    //    发布便民信息
    @FormUrlEncoded
    @POST("api/info/add")
    Observable<BaseJson<Object>> releaseBianmin(@FieldMap Map<String, String> map);


    //    报价/竞单
    @FormUrlEncoded
    @POST("api/order/add")
    Observable<BaseJson<Object>> paidan(@FieldMap Map<String, String> map);

    //    我的工单列表
    @FormUrlEncoded
    @POST("api/order/fromIndex")
    Observable<BaseJson<MyOrderListBean>> myOrderList(@FieldMap Map<String, String> map);

    //    队员订单列表
    @FormUrlEncoded
    @POST("api/order/toIndex")
    Observable<BaseJson<MyOrderListBean>> myTeamOrderList(@FieldMap Map<String, String> map);

    //    订单详情
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<BaseJson<OrderDetailsBean>> myOrderDetails(@FieldMap Map<String, String> map);

    //    取消订单
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<BaseJson<Object>> cancelmyOrder(@FieldMap Map<String, String> map);

    //   再次派单
    @FormUrlEncoded
    @POST("api/order/again")
    Observable<BaseJson<Object>> againPaidan(@FieldMap Map<String, String> map);

    //   确认完成/申请资金
    @FormUrlEncoded
    @POST("api/order/finish")
    Observable<BaseJson<Object>> confirmComplete(@FieldMap Map<String, String> map);

    //    评价
    @FormUrlEncoded
    @POST("api/order/score")
    Observable<BaseJson<Object>> order_score(@FieldMap Map<String, String> map);

    //    转让
//    队长及队员同意转发起人
    @FormUrlEncoded
    @POST("api/order/agree")
    Observable<BaseJson<Object>> teamAgree(@FieldMap Map<String, String> map);

    //     拒绝
    @FormUrlEncoded
    @POST("api/order/refuse")
    Observable<BaseJson<Object>> teamRefuse(@FieldMap Map<String, String> map);

    //    申请转让同意
    @FormUrlEncoded
    @POST("api/order/agreeTransferStart")
    Observable<BaseJson<Object>> agreeTransferStart(@FieldMap Map<String, String> map);

    //    申请转让不同意
    @FormUrlEncoded
    @POST("api/order/refuseTransferStart")
    Observable<BaseJson<Object>> order_refuseTransferStart(@FieldMap Map<String, String> map);

    //    完成转让同意
    @FormUrlEncoded
    @POST("api/order/agreeTransferEnd")
    Observable<BaseJson<Object>> agreeTransferEnd(@FieldMap Map<String, String> map);


    //    删除订单
    @FormUrlEncoded
    @POST("api/order/del")
    Observable<BaseJson<Object>> order_del(@FieldMap Map<String, String> map);

    //----------------------钱包----------------------------------------------------
    //    获取站内转账方式
    @POST("api/recharge/getSiteBank")
    Observable<BaseJson<SiteBankBean>> getSiteBank();

    //    发起充值
    @FormUrlEncoded
    @POST("api/recharge/add")
    Observable<BaseJson<RechargeBean>> reCharge(@FieldMap Map<String, String> map);

    //    充值记录
    @FormUrlEncoded
    @POST("api/recharge/log")
    Observable<BaseJson<RechargeRecordBean>> rechargeRecord(@FieldMap Map<String, String> map);

    //    申请开发票
    @FormUrlEncoded
    @POST("api/recharge/invoice")
    Observable<BaseJson<Object>> applyInvoice(@FieldMap Map<String, String> map);

    //    申请转出
    @FormUrlEncoded
    @POST("api/withdrawals/add")
    Observable<BaseJson<Object>> withdrawals(@FieldMap Map<String, String> map);

    //    提现记录
    @FormUrlEncoded
    @POST("api/withdrawals/withdrawalsLog")
    Observable<BaseJson<WithdrawalsRecordBean>> withdrawalsRecord(@FieldMap Map<String, String> map);

    //    转让给施工队成员
    @FormUrlEncoded
    @POST("api/transfer")
    Observable<BaseJson<Object>> transferMember(@FieldMap Map<String, String> map);

    //    转让成员列表
    @FormUrlEncoded
    @POST("api/transferLog")
    Observable<BaseJson<TansferRecordBean>> transferRecord(@FieldMap Map<String, String> map);

    //----------------------招募申请--------------------------------------
    //    申请招募
    @FormUrlEncoded
    @POST("api/team/apply")
    Observable<BaseJson<Object>> applyTeamLeader(@FieldMap Map<String, String> map);
    //----------------------施工队成员列表-----------------------------------
    //    成员列表
    @FormUrlEncoded
    @POST("api/team/teamMemberList")
    Observable<BaseJson<TeamMemberBean>> TeamMemberList(@FieldMap Map<String, String> map);

    //   添加成员
    @FormUrlEncoded
    @POST("api/team/addTeamMember")
    Observable<BaseJson<Object>> addTeamMember(@FieldMap Map<String, String> map);
    //   踢出成员
    @FormUrlEncoded
    @POST("api/team/kickout")
    Observable<BaseJson<Object>> kickoutMember(@FieldMap Map<String, String> map);

    //--------------------------编辑资料-----------------------------------
    //    编辑企业资料
    @FormUrlEncoded
    @POST("api/company/edit")
    Observable<BaseJson<Object>> editCompanyData(@FieldMap Map<String, String> map);
    //    编辑施工队资料
    @FormUrlEncoded
    @POST("api/team/edit")
    Observable<BaseJson<Object>> editConstructionTeamData(@FieldMap Map<String, String> map);


    //----------------------注册-----------------------------------------
    @FormUrlEncoded
    @POST("api/cancel")
    Observable<BaseJson<Object>> cancel(@FieldMap Map<String, String> map);
    //    分类列表
    @POST("api/index/categoryTree")
    Observable<BaseJson<List<SkillTypeBean>>> skillTypeData();

    //    结算方式
    @POST("api/index/dict")
    Observable<BaseJson<SettlementMethodBean>> settlementMethod();
    //    绑定账号
    @FormUrlEncoded
    @POST("api/bindBank")
    Observable<BaseJson<Object>> bindBank(@FieldMap Map<String, String> map);

    //    检查数据
    @POST("api/index/isRead")
    Observable<BaseJson<CheckIsReadBean>> isRead();

    //----------------------新法律法规-----------------------------------------
    //    列表
    @GET("api/law")
    Observable<BaseJson<FalvListBean>> api_law(@Query("page") String page);
    //    详情
    @GET("api/law/2")
    Observable<BaseJson<FalvDetailsBean>> api_law_two(@Query("id") String id);


    //----------------------新保险险种-----------------------------------------
    //    险种列表
    @GET("api/insure/insureCategory")
    Observable<BaseJson<List<BaoxianTypeBean>>> insure_insureCategory();
    //    保险列表
    @GET("api/insure/index")
    Observable<BaseJson<FalvListBean>> insure_index(@Query("page") String page,@Query("insure_category_id") String  insure_category_id);
    //    详情
    @GET("api/insure/show")
    Observable<BaseJson<FalvDetailsBean>> insure_show(@Query("id") String id);
    //    新增保险(投保)
    @FormUrlEncoded
    @POST("api/insure/addPolicy")
    Observable<BaseJson<Object>> insure_addPolicy(@FieldMap Map<String, String> map);
    //    我的投保记录
    @FormUrlEncoded
    @POST("api/insure/myPolicy")
    Observable<BaseJson<MyBaoxianBean>> insure_myPolicy(@FieldMap Map<String, String> map);

}
