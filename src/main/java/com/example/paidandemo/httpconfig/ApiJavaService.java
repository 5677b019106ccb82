package com.example.paidandemo.httpconfig;

import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.KefuBean;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.bean.NewsDetailsBean;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.bean.TeamMemberBean;
import com.example.paidandemo.bean.VersionBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *   网络请求的 ApiService
 */
public interface ApiJavaService {


    /** 登陆 */
    @FormUrlEncoded
    @POST("app/login")
    Observable<BaseJson<LoginBean>> login(@FieldMap Map<String, String> map);

    /** 登陆 */
    @FormUrlEncoded
    @POST("app/loginbypwd")
    Observable<BaseJson<LoginBean>> loginByPwd(@FieldMap Map<String, String> map);

    /** 注册 */
    @FormUrlEncoded
    @POST("app/register")
    Observable<BaseJson<Object>> register(@FieldMap Map<String, String> map);

    /** 支付宝登录 */
    @FormUrlEncoded
    @POST("app/alipay/login")
    Observable<BaseJson<LoginBean>> alipayAuthLogin(@FieldMap Map<String, String> map);

    /** 支付宝授权信息 */
    @FormUrlEncoded
    @POST("app/alipay/authinfo")
    Observable<BaseJson<String>> authInfo(@FieldMap Map<String, String> map);

    /** 获取验证码 */
    @FormUrlEncoded
    @POST("app/sms/register")
    Observable<BaseJson<Object>> getSmsRegister(@FieldMap Map<String, String> map);

    /** 忘记密码 */
    @FormUrlEncoded
    @POST("app/sms/forget")
    Observable<BaseJson<Object>> getSmsForget(@FieldMap Map<String, String> map);

    /** 绑定手机号 */
    @FormUrlEncoded
    @POST("app/sms/binding")
    Observable<BaseJson<Object>> getSmsBinding(@FieldMap Map<String, String> map);

    /** 忘记密码 */
    @FormUrlEncoded
    @POST("app/forgetPassword")
    Observable<BaseJson<Object>> forgetPassword(@FieldMap Map<String, String> map);


    /** 绑定 */
    @FormUrlEncoded
    @POST("app/binding")
    Observable<BaseJson<Object>> binding(@FieldMap Map<String, String> map);


    /** 十大工种 */
    @POST("app/category")
    Observable<BaseJson<MySkillTypeBean>> findCategory();

    /** 版本更新信息 */
    @POST("app/version")
    Observable<BaseJson<VersionBean>> findVersion();

    /** 结算方式 */
    @POST("app/config/settleType")
    Observable<BaseJson<SettlementMethodBean>> findSettlementMethod();

    /** 首页数据*/
    @FormUrlEncoded
    @POST("app/home")
    Observable<BaseJson<HomeDataBean>> findHomeData(@FieldMap Map<String, String> params);

    /** 资讯列表 */
    @FormUrlEncoded
    @POST("app/news/list")
    Observable<BaseJson<NewsListBean>> findNewsList(@FieldMap Map<String, String> map);

    /** 资讯具体详情 */
    @FormUrlEncoded
    @POST("app/news/detail")
    Observable<BaseJson<NewsDetailsBean.DataBean>> findNewsDetail(@FieldMap Map<String, String> map);



    /** 施工队列表 */
    @POST("app/team/list")
    Observable<BaseJson<ConstructionTeamBean>> findParentIdByName(@Query("name") String name);

    /** 根据工种查找施工队列表 */
    @POST("app/team/list/Categoryid")
    Observable<BaseJson<ConstructionTeamBean>> findTeamByCategoryId(@Query("id") int id,
                                                                    @Query("name") String name);


    /** 获得工种、队伍名字、施工队详情 */
    @POST("app/team/detail")
    Observable<BaseJson<ConstructionTeamDetails>> findTeamById(@Query("id") int id);

    /** 乙方更新自己" 加入队伍"**/
    @FormUrlEncoded
    @POST("app/update/team")
    Observable<BaseJson<String>> updateTeam(@FieldMap Map<String, String> map);

    /** 更新用户类型 普通工人、施工队、设计院等 */
    @FormUrlEncoded
    @POST("app/update/type")
    Observable<BaseJson<String>> updateUserType(@FieldMap Map<String, String> map);


    /** 发布信息 包括项目和需求 用type 区分 */
    @FormUrlEncoded
    @POST("app/add/info")
    Observable<BaseJson<String>> addInfo(@FieldMap Map<String, String> map);

    /** 更新用户信息 */
    @FormUrlEncoded
    @POST("app/update/users")
    Observable<BaseJson<String>> updateUsers(@FieldMap Map<String, String> map);

    /** 删除发布信息 */
    @FormUrlEncoded
    @POST("app/del/info")
    Observable<BaseJson<String>> deleteInfo(@FieldMap Map<String, String> map);

    /** 根据用户查找发布的信息 */
    @FormUrlEncoded
    @POST("app/info/userId")
    Observable<BaseJson<BianMinListBean>> findInfoByUserId(@FieldMap Map<String, String> map);

    /** 项目信息 根据id查找项目*/
    @POST("app/info/detail")
    Observable<BaseJson<BianMinListBean.ListBean>> findInfoDetailById(@Query("id") int id);

    /** 根据工种查找 项目信息/需求类型 */
    @FormUrlEncoded
    @POST("app/info")
    Observable<BaseJson<BianMinListBean>> findInfo(@FieldMap Map<String, String> map);

    /** 根据类型查找信息 */
    @FormUrlEncoded
    @POST("app/info/type")
    Observable<BaseJson<BianMinListBean>> fendInfoByType(@FieldMap Map<String, String> map);

    /** 快速查找工人 */
    @FormUrlEncoded
    @POST("app/info/string")
    Observable<BaseJson<BianMinListBean>> fendInfoByString(@FieldMap Map<String, String> map);

    /** 查找用户除了工种以外的所有需要 */
    @FormUrlEncoded
    @POST("app/me")
    Observable<BaseJson<PersonDataBean>> findMyUserByUserId(@FieldMap Map<String, String> map);

    /** 施工队人员列表 */
    @FormUrlEncoded
    @POST("app/teamMember/list")
    Observable<BaseJson<TeamMemberBean>> getTeamMemBer(@FieldMap Map<String, String> map);

    /** 甲方将乙方踢出队伍 */
    @FormUrlEncoded
    @POST("app/teamMember/kickOut")
    Observable<BaseJson<String>> kickOutTeamMember(@FieldMap Map<String, String> map);

    /** 施工队成员添加进队伍 */
    @FormUrlEncoded
    @POST("app/teamMember/add")
    Observable<BaseJson<String>>  addTeamMember(@FieldMap Map<String, String> map);

    /** 投递简历 */
    @FormUrlEncoded
    @POST("app/add/order")
    Observable<BaseJson<String>>  addOrder(@FieldMap Map<String, String> map);

    /** 删除投递 */
    @FormUrlEncoded
    @POST("app/del/order")
    Observable<BaseJson<String>>  deleteOrder(@FieldMap Map<String, String> map);

    /** 我的投递------处理中 */
    @FormUrlEncoded
    @POST("app/order/list")
    Observable<BaseJson<MyOrderListBean>>  findOrderByStatus(@FieldMap Map<String, String> map);

    /** 我的投递-----投递我的 */
    @FormUrlEncoded
    @POST("app/order/fromId")
    Observable<BaseJson<MyOrderListBean>>  finaOrderByFromId(@FieldMap Map<String, String> map);

    /** 我的投递----查看管理员具体信息 */
    @FormUrlEncoded
    @POST("app/order/categoryId")
    Observable<BaseJson<MyOrderListBean>>  findOrderByCategoryId(@FieldMap Map<String, String> map);

    /** 更新公司名字 */
    @FormUrlEncoded
    @POST("app/update/company")
    Observable<BaseJson<String>>  updateCompny(@FieldMap Map<String, String> map);

    /** 保存图片 */
    @FormUrlEncoded
    @POST("app/saveImage")
    Observable<BaseJson<String>>   upLoadImage(@FieldMap Map<String, String> map);
    /** 我的建筑师 */
    @POST("app/builder/list")
    Observable<BaseJson<MyBuilderBean>>  findBuilder();

    /** 我的----获得客服电话 */
    @POST("app/kefu")
    Observable<BaseJson<KefuBean>>  findKeFu();

}
