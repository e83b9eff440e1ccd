/*
 * Declares the client's HTTP contract with the back end as a Retrofit interface. Each method maps
 * one call onto a relative path under api/helper/ or mall/api/, and all but one send their
 * arguments as form-encoded POST fields. Every method carries appToken: as a body field everywhere
 * except saveFarmlan, which puts it in the URL query. Several paths are declared more than once as
 * overloads, each sending a different subset of fields to the same endpoint. Responses are read
 * into baseModel, either with a typed payload bean or as the raw type when the caller uses no
 * payload. No request goes out until the returned Call is executed or enqueued.
 */
package com.sydalio.nhbbs.request;

import com.sydalio.nhbbs.beans.AboutUs;
import com.sydalio.nhbbs.beans.ActualArea;
import com.sydalio.nhbbs.beans.AddBank;
import com.sydalio.nhbbs.beans.AddTrade;
import com.sydalio.nhbbs.beans.AutoResult;
import com.sydalio.nhbbs.beans.Center;
import com.sydalio.nhbbs.beans.EquipmentBrand;
import com.sydalio.nhbbs.beans.EquipmentId;
import com.sydalio.nhbbs.beans.EquipmentModel;
import com.sydalio.nhbbs.beans.EquipmentPic;
import com.sydalio.nhbbs.beans.EquipmentType;
import com.sydalio.nhbbs.beans.FAQ;
import com.sydalio.nhbbs.beans.Farmer;
import com.sydalio.nhbbs.beans.Farmland;
import com.sydalio.nhbbs.beans.FlightLog;
import com.sydalio.nhbbs.beans.Formulation;
import com.sydalio.nhbbs.beans.Formulations;
import com.sydalio.nhbbs.beans.GetAllOrders;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.GroupOrder;
import com.sydalio.nhbbs.beans.Groupdetail;
import com.sydalio.nhbbs.beans.HelpFlag;
import com.sydalio.nhbbs.beans.HelperDetails;
import com.sydalio.nhbbs.beans.Hot;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.MachineDetail;
import com.sydalio.nhbbs.beans.MallChange;
import com.sydalio.nhbbs.beans.MallDetail;
import com.sydalio.nhbbs.beans.MallOrder;
import com.sydalio.nhbbs.beans.MallTrade;
import com.sydalio.nhbbs.beans.MallWithdrawBean;
import com.sydalio.nhbbs.beans.MappingLandDetail;
import com.sydalio.nhbbs.beans.MappingLands;
import com.sydalio.nhbbs.beans.MappingOrder;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.beans.MyCenter;
import com.sydalio.nhbbs.beans.MyCompanyAccount;
import com.sydalio.nhbbs.beans.MyEquipment;
import com.sydalio.nhbbs.beans.MyEquipmentUnit;
import com.sydalio.nhbbs.beans.MyFavorites;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.beans.MyMallOrders;
import com.sydalio.nhbbs.beans.MyOrders;
import com.sydalio.nhbbs.beans.MyPersonAccount;
import com.sydalio.nhbbs.beans.MyRate;
import com.sydalio.nhbbs.beans.MyService;
import com.sydalio.nhbbs.beans.MyServiceSite;
import com.sydalio.nhbbs.beans.OrderDetails;
import com.sydalio.nhbbs.beans.OrderInfo;
import com.sydalio.nhbbs.beans.OrderLandDetail;
import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.beans.Remark;
import com.sydalio.nhbbs.beans.RemarkKeys;
import com.sydalio.nhbbs.beans.RemarksByServiceId;
import com.sydalio.nhbbs.beans.SaveHelper;
import com.sydalio.nhbbs.beans.ServiceDetail;
import com.sydalio.nhbbs.beans.ServiceDetails;
import com.sydalio.nhbbs.beans.ServiceId;
import com.sydalio.nhbbs.beans.ServiceSiteId;
import com.sydalio.nhbbs.beans.ServicesByJobType;
import com.sydalio.nhbbs.beans.SpellOrders;
import com.sydalio.nhbbs.beans.Statistic;
import com.sydalio.nhbbs.beans.StatisticsAll;
import com.sydalio.nhbbs.beans.TradeRecord;
import com.sydalio.nhbbs.beans.Update;
import com.sydalio.nhbbs.beans.UserNotice;
import com.sydalio.nhbbs.beans.Wallet;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.beans.WithDrawExplain;
import com.sydalio.nhbbs.beans.baseModel;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.Call;

public interface ClientService {
        //首页统计
        @POST("api/helper/statistics.json")
        @FormUrlEncoded
        Call<baseModel<Statistic>> statistics(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("type") int type,
                @Field("dateType") int dateType);

        //登陆
        @POST("api/helper/login.json")
        @FormUrlEncoded
        Call<baseModel<Login>> login(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("password") String password,
                @Field("deviceToken") String deviceToken
        );

        //注册验证码
        @POST("api/helper/register.json")
        @FormUrlEncoded
        Call<baseModel> checkCode(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("password") String password,
                @Field("checkCode") String checkCode,
                @Field("deviceToken") String deviceToken,
                @Field("type") int type
        );

        //获取验证码
        @POST("api/helper/sendSMS.json")
        @FormUrlEncoded
        Call<baseModel> sendSMS(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("type") int type,
                @Field("id") long id,
                @Field("password") String password,
                @Field("v") String v);

        //获取验证码
        @POST("api/helper/sendSMS.json")
        @FormUrlEncoded
        Call<baseModel> sendSMS(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("type") int type,
                @Field("v") String v);

        //补全个人资料
        @POST("api/helper/completeInfo.json")
        @FormUrlEncoded
        Call<baseModel> completePersonal(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("type") int type,
                @Field("name") String name,
                @Field("number") String number,
                @Field("pic1") String pic1,
                @Field("pic2") String pic2,
                @Field("deviceToken") String deviceToken,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("street") String street,
                @Field("address") String address,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude
        );

        //补全
        @POST("api/helper/completeInfo.json")
        @FormUrlEncoded
        Call<baseModel> completeCompany(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("type") int type,
                @Field("name") String name,
                @Field("number") String number,
                @Field("pic1") String pic1,
                @Field("deviceToken") String deviceToken,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("street") String street,
                @Field("address") String address,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude
        );

        //获取手机验证码
        @POST("api/helper/sendCode.json")
        @FormUrlEncoded
        Call<baseModel> sendCode(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("type") int type);

        //获取手机验证码
        @POST("api/helper/sendCode.json")
        @FormUrlEncoded
        Call<baseModel> sendCode(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("type") int type,
                @Field("id") long id,
                @Field("password") String password
        );

        //验证手机
        @POST("api/helper/checkPhone.json")
        @FormUrlEncoded
        Call<baseModel> checkPhone(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("checkCode") String checkCode,
                @Field("id") long id,
                @Field("password") String password
        );

        //重设密码
        @POST("api/helper/resetPwd.json")
        @FormUrlEncoded
        Call<baseModel> resetPassword(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("newPassword") String newPassword,
                @Field("checkCode") String checkCode);

        //修改密码
        @POST("api/helper/modifyPwd.json")
        @FormUrlEncoded
        Call<baseModel> modifyPassword(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("oldPassword") String oldPassword,
                @Field("newPassword") String newPassword,
                @Field("rePassword") String rePassword);

        //验证修改手机
        @POST("api/helper/changePhone.json")
        @FormUrlEncoded
        Call<baseModel> changePhone(
                @Field("appToken") String appToken,
                @Field("newPhone") String newPhone,
                @Field("checkCode") String checkCode,
                @Field("id") long id,
                @Field("password") String password,
                @Field("newCheckCode") String newCheckCode);


        //忘记密码设置密码1
        @POST("api/helper/resetPwd.json")
        @FormUrlEncoded
        Call<baseModel> restPassword(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("newPassword") String newPassword,
                @Field("rePassword") String rePassword
        );

        //获取我的中心
        @POST("api/helper/mine.json")
        @FormUrlEncoded
        Call<baseModel<MyCenter>> myCenter(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //获取我的账号
        @POST("api/helper/myAccount.json")
        @FormUrlEncoded
        Call<baseModel<MyCompanyAccount>> myCompanyAccount(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //退出
        @POST("api/helper/logout.json")
        @FormUrlEncoded
        Call<baseModel> logout(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("deviceToken") String deviceToken
        );

        //保存账户信息
        @POST("api/helper/saveAccount.json")
        @FormUrlEncoded
        Call<baseModel> saveCompanyInfo(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("headImg") String headImg,
                @Field("name") String name,
                @Field("province") String province,
                @Field("city") String city,
                @Field("address") String address,
                @Field("district") String district,
                @Field("type") int type,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude,
                @Field("company") String company,
                @Field("orgCode") String orgCode,
                @Field("businessLicensePic") String businessLicensePic,
                @Field("street") String street);

        //保存账户信息
        @POST("api/helper/saveAccount.json")
        @FormUrlEncoded
        Call<baseModel> saveAccount(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("headImg") String headImg);

        //保存账户信息
        @POST("api/helper/saveAccount.json")
        @FormUrlEncoded
        Call<baseModel> saveAccount(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("idCardNo") String idCardNo,
                @Field("orgCode") String orgCode,
                @Field("idCardPic1") String idCardPic1,
                @Field("idCardPic2") String idCardPic2,
                @Field("businessLicensePic") String businessLicensePic);

        //保存账户信息
        @POST("api/helper/saveAccount.json")
        @FormUrlEncoded
        Call<baseModel> saveAccountName(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("name") String name);

        //保存账户信息
        @POST("api/helper/saveAccount.json")
        @FormUrlEncoded
        Call<baseModel> saveAccount(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("street") String street,
                @Field("address") String address,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude
        );

        //获取我的账户
        @POST("api/helper/myAccount.json")
        @FormUrlEncoded
        Call<baseModel<MyPersonAccount>> myPersonAccount(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //获取我的钱包
        @POST("api/helper/myWallet.json")
        @FormUrlEncoded
        Call<baseModel<Wallet>> wallet(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //获取取现说明
        @POST("api/helper/withdrawDescription.json")
        @FormUrlEncoded
        Call<baseModel<WithDrawExplain>> withDrawDescription(
                @Field("appToken") String appToken);

        //设置提现密码
        @POST("api/helper/resetWalletPwd.json")
        @FormUrlEncoded
        Call<baseModel> modifyWithdrawPwd(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("walletPwd") String walletPwd,
                @Field("checkCode") String checkCode);

        //提现
        @POST("api/helper/withdraw.json")
        @FormUrlEncoded
        Call<baseModel> withDraw(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("bankId") Long bankId,
                @Field("money") Double money,
                @Field("walletPwd") String walletPwd);

        //获取我的地块
        @POST("api/helper/myMappingLands.json")
        @FormUrlEncoded
        Call<baseModel<MappingLands>> myMappingLands(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //获取地块详情
        @POST("api/helper/getMappingLandDetails.json")
        @FormUrlEncoded
        Call<baseModel<MappingLandDetail>> getMappingLandDetails(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("landId") Long landId);

        //获取地块下的订单
        @POST("api/helper/getMappingOrders.json")
        @FormUrlEncoded
        Call<baseModel<MappingOrder>> getMappingOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //删除地块
        @POST("api/helper/deleteMappingLand.json")
        @FormUrlEncoded
        Call<baseModel> deleteMappingLand(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("landId") Long landId);

        //保存反馈
        @POST("api/helper/saveFeedback.json")
        @FormUrlEncoded
        Call<baseModel> saveFeedback(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("content") String content,
                @Field("phone") String phone,
                @Field("pic1") String pic1,
                @Field("pic2") String pic2,
                @Field("pic3") String pic3);

        //消息中心
        @POST("api/helper/messageCenter.json")
        @FormUrlEncoded
        Call<baseModel> messageCenter(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);

        //消息详情
        @POST("api/helper/messageCenter.json")
        @FormUrlEncoded
        Call<baseModel> getMessageDetails(
                @Field("appToken") String appToken,
                @Field("messageId") Long messageId);

        //保存地块
        @POST("api/helper/saveMappingLand.json")
        @FormUrlEncoded
        Call<baseModel> saveMappingLand(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("landId") Long lendId,
                @Field("name") String name,
                @Field("area") double area,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("street") String street,
                @Field("address") String address,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude,
                @Field("remarks") String remarks,
                @Field("mappingPlots") String mappingPlots,
                @Field("mappingRivers") String mappingRivers,
                @Field("mappingObstacles") String mappingObstacles,
                @Field("orderIds") String orderIds,
                @Field("phone") String phone);

        //地块作用下的订单绑定
        @POST("api/helper/bindOrderLand.json")
        @FormUrlEncoded
        Call<baseModel> bindOrderLand(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId,
                @Field("landId") Long landId);

        //保存订单地块
        @POST("api/helper/saveOrderLand.json")
        @FormUrlEncoded
        Call<baseModel> saveOrderLand(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId,
                @Field("mappingPlots") String mappingPlots,
                @Field("mappingRivers") String mappingRivers,
                @Field("mappingObstacles") String mappingObstacles,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude);

        //获取我的配方
        @POST("api/helper/myFormulations.json")
        @FormUrlEncoded
        Call<baseModel<Formulations>> myFormulations(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);


        //获取配方详情
        @POST("api/helper/getFormulationDetails.json")
        @FormUrlEncoded
        Call<baseModel<Formulation>> getFormulationDetails(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId);

        //获取配方作用下的订单
        @POST("api/helper/getFormulationOrders.json")
        @FormUrlEncoded
        Call<baseModel<MappingOrder>> getFormulationOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);

        //保存配方
        @POST("api/helper/saveFormulation.json")
        @FormUrlEncoded
        Call<baseModel> saveFormulation(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId,
                @Field("name") String name,
                @Field("height") Double height,
                @Field("velocity") Double velocity,
                @Field("sprayingSwath") Double sprayingSwath,
                @Field("dosageMu") Double dosageMu,
                @Field("pesticides") String pesticides);

        /**
         * This overload posts to the same save path as the one above and sends the same fields
         * plus orderIds. That one string carries the related order ids, so the caller must build
         * the full value before the call. Java picks this overload by its extra tenth parameter.
         * Passing null for orderIds drops the field, which gives the same body as the
         * nine-argument version.
         */
        @POST("api/helper/saveFormulation.json")
        @FormUrlEncoded
        //保存配方
        Call<baseModel> saveFormulation(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId,
                @Field("name") String name,
                @Field("height") Double height,
                @Field("velocity") Double velocity,
                @Field("sprayingSwath") Double sprayingSwath,
                @Field("dosageMu") Double dosageMu,
                @Field("pesticides") String pesticides,
                @Field("orderIds") String orderIds);

        //删除配方
        @POST("api/helper/deleteFormulation.json")
        @FormUrlEncoded
        Call<baseModel> deleteFormulation(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId);

        //绑定订单配方
        @POST("api/helper/bindOrderFormulation.json")
        @FormUrlEncoded
        Call<baseModel> bindOrderFormulation(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId,
                @Field("formulationId") Long formulationId);

        //初始化提现
        @POST("api/helper/initWithdraw.json")
        @FormUrlEncoded
        Call<baseModel> initWithdraw(
                @Field("appToken") String appToken,
                @Field("id") long id);

        //取消订单
        @POST("api/helper/cancelOrder.json")
        @FormUrlEncoded
        Call<baseModel> cancelOrder(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id,
                @Field("reason") String reason);

        //确认订单
        @POST("api/helper/confirmOrder.json")
        @FormUrlEncoded
        Call<baseModel> confirmOrder(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //开始作业
        @POST("api/helper/startWork.json")
        @FormUrlEncoded
        Call<baseModel> startWork(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //飞行日志
        @POST("api/helper/showFlightLogs.json")
        @FormUrlEncoded
        Call<baseModel<FlightLog>> showFlightLogs(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //获取有效面积
        @POST("api/helper/getActualArea.json")
        @FormUrlEncoded
        Call<baseModel<ActualArea>> getActualArea(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //删除飞行日志
        @POST("api/helper/deleteFlightLog.json")
        @FormUrlEncoded
        Call<baseModel> deleteFlightlog(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id,
                @Field("flightId") Long flightId);

        //确认作业
        @POST("api/helper/finishOrder.json")
        @FormUrlEncoded
        Call<baseModel> finishOrder(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //接受分配
        @POST("api/helper/acceptOrder.json")
        @FormUrlEncoded
        Call<baseModel> acceptOrder(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId);

        //拒绝分配
        @POST("api/helper/declineOrder.json")
        @FormUrlEncoded
        Call<baseModel> declineorder(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId,
                @Field("reason") String reason);

        //确认收款
        @POST("api/helper/confirmReceipt.json")
        @FormUrlEncoded
        Call<baseModel> confirmReceipt(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId);

        //订单回退
        @POST("api/helper/cancelGrabbing.json")
        @FormUrlEncoded
        Call<baseModel> cancelGrabbing(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        //初始化服务
        @POST("api/helper/hasService.json")
        @FormUrlEncoded
        Call<baseModel<Login>> hasService(
                @Field("appToken") String appToken,
                @Field("id") Long id
        );

        //保存服务点
        @POST("api/helper/saveServiceSite.json")
        @FormUrlEncoded
        Call<baseModel<ServiceSiteId>> saveServiceSite(@Field("appToken") String appToken,
                                                       @Field("id") long id,
                                                       @Field("serviceSiteId") Long serviceSiteId,
                                                       @Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("district") String district,
                                                       @Field("street") String street,
                                                       @Field("address") String address,
                                                       @Field("lng") double lng,
                                                       @Field("lat") double lat);

        //保存服务点
        @POST("api/helper/saveServiceSite.json")
        @FormUrlEncoded
        Call<baseModel<ServiceSiteId>> saveServiceSite(@Field("appToken") String appToken,
                                                       @Field("id") long id,
                                                       @Field("serviceSiteId") Long serviceSiteId,
                                                       @Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("lng") double lng,
                                                       @Field("lat") double lat
        );

        //服务点初始化
        @POST("api/helper/myServiceSites.json")
        @FormUrlEncoded
        Call<baseModel<MyServiceSite>> myServiceSites(@Field("appToken") String appToken,
                                                      @Field("id") Long id
        );

        //添加配机
        @POST("api/helper/saveEquipment.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentId>> saveEquipment(@Field("appToken") String appToken,
                                                   @Field("id") long id,

                                                   @Field("equipmentId") Long equipmentId,
                                                   @Field("mainCategory") String mainCategory,
                                                   @Field("detailedCategory") String detailedCategory,
                                                   @Field("brand") String brand,
                                                   @Field("number") Integer number,
                                                   @Field("img") String img,
                                                   @Field("brandId") long brandId

        );

        //删除配机
        @POST("api/helper/deleteEquipment.json")
        @FormUrlEncoded
        Call<baseModel> deleteEquipment(@Field("appToken") String appToken,
                                        @Field("id") long id,
                                        @Field("equipmentId") long equipmentId

        );

        //拒绝接单
        @POST("api/helper/rejectOrder.json")
        @FormUrlEncoded
        Call<baseModel> rejectOrder(@Field("appToken") String appToken,
                                    @Field("orderId") Long orderId,
                                    @Field("id") Long id,
                                    @Field("reason") String reason);

        //保存评价信息
        @POST("api/helper/saveRemark.json")
        @FormUrlEncoded
        Call<baseModel> saveRemark(@Field("appToken") String appToken,
                                   @Field("orderId") Long orderId,
                                   @Field("fromId") Long fromId,
                                   @Field("toId") Long toId,
                                   @Field("star") int star,
                                   @Field("content") String content,
                                   @Field("remarkPic1") String remarkPic1,
                                   @Field("remarkPic2") String remarkPic2,
                                   @Field("remarkPic3") String remarkPic3,
                                   @Field("remarkKeys") String remarkKeys);

        //保存评价信息（分项评分）
        @POST("api/helper/saveRemark.json")
        @FormUrlEncoded
        Call<baseModel> saveRemark(@Field("appToken") String appToken,
                                   @Field("orderId") Long orderId,
                                   @Field("fromId") Long fromId,
                                   @Field("toId") Long toId,
                                   @Field("type") int type,
                                   @Field("content") String content,
                                   @Field("remarkPic1") String remarkPic1,
                                   @Field("remarkPic2") String remarkPic2,
                                   @Field("remarkPic3") String remarkPic3,
                                   @Field("remarkKeys") String remarkKeys,
                                   @Field("star1") int star1,
                                   @Field("star2") int star2,
                                   @Field("star3") int star3);

        /**
         * Sends only appToken and reads the AboutUs payload. With no user id in the body, the
         * request is the same for every user; only the token varies. It runs the same way before
         * and after login as long as a token string is at hand.
         */
        @POST("api/helper/aboutUs.json")
        @FormUrlEncoded
        Call<baseModel<AboutUs>> aboutUs(@Field("appToken") String appToken);

        /**
         * Like aboutUs, this posts appToken alone and reads an FAQ payload. With no paging fields,
         * the whole payload comes back in one response. A null token would leave the body empty,
         * because a null field value is dropped.
         */
        @POST("api/helper/faq.json")
        @FormUrlEncoded
        Call<baseModel<FAQ>> faq(@Field("appToken") String appToken);

        /**
         * Posts appToken alone and reads a UserNotice payload. It sits beside aboutUs and faq
         * because the three share the same single-field request shape. They differ only in path
         * and payload type.
         */
        @POST("api/helper/userNotice.json")
        @FormUrlEncoded
        Call<baseModel<UserNotice>> userNotice(@Field("appToken") String appToken);

        /**
         * Posts to getServiceDetails with a serviceId and no id field, and reads a ServiceDetails
         * payload. getService below hits the same path but adds the caller's id and reads a
         * ServiceDetail bean instead. The two methods therefore deserialize the same endpoint into
         * different types. Pick the one whose bean matches the screen that consumes it.
         */
        @POST("api/helper/getServiceDetails.json")
        @FormUrlEncoded
        Call<baseModel<ServiceDetails>> getServiceDetails(
                @Field("appToken") String appToken,
                @Field("serviceId") Long serviceId);

        /**
         * Same path as getServiceDetails, with the user id added after serviceId and the result
         * read as ServiceDetail. Both ids are boxed Longs. If id is null, the request reduces to
         * the serviceId-only form of the method above, but the response is still parsed as
         * ServiceDetail.
         */
        @POST("api/helper/getServiceDetails.json")
        @FormUrlEncoded
        Call<baseModel<ServiceDetail>> getService(
                @Field("appToken") String appToken,
                @Field("serviceId") Long serviceId,
                @Field("id") Long id);

        //任务搜索
        @POST("api/helper/getAllOrders.json")
        @FormUrlEncoded
        Call<baseModel<GetAllOrders>> getAllOrders(@Field("appToken") String appToken,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("district") String district,
                                                   @Field("jobType") String jobType,
                                                   @Field("cropsType") String cropsType,
                                                   @Field("orderType") int orderType,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("longitude") Double longitude,
                                                   @Field("latitude") Double latitude,
                                                   @Field("id") Long id
        );

        //聚单列表
        @POST("api/helper/getCombineOrders.json")
        @FormUrlEncoded
        Call<baseModel<SpellOrders>> getCombineOrders(@Field("appToken") String appToken,
                                                      @Field("id") long id,
                                                      @Field("province") String province,
                                                      @Field("city") String city,
                                                      @Field("district") String district,
                                                      @Field("jobType") String jobType,
                                                      @Field("keyword") String keyword,
                                                      @Field("type") int type,
                                                      @Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize);

        /**
         * Searches services by job and crop type within an area, with paging. orderType, pageNum
         * and pageSize are ints and always go out; pass 0 explicitly if no value applies.
         * longitude and latitude are boxed Doubles, so passing null omits the position instead of
         * sending a zero coordinate. The String filters are likewise omitted when null.
         */
        @POST("api/helper/getServicesByJobType.json")
        @FormUrlEncoded
        Call<baseModel<ServicesByJobType>> getServicesByJobType(
                @Field("appToken") String appToken,
                @Field("jobType") String jobType,
                @Field("cropsType") String cropsType,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("orderType") int orderType,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude
        );

        //获取备注选项
        @POST("api/helper/getRemarkKeys.json")
        @FormUrlEncoded
        Call<baseModel<RemarkKeys>> getRemarkKeys(@Field("appToken") String appToken,
                                                  @Field("type") int type,
                                                  @Field("jobType") String jobType);

        //获取服务的评价
        @POST("api/helper/getRemarksByServiceId.json")
        @FormUrlEncoded
        Call<baseModel<RemarksByServiceId>> getRemarksByServiceId(@Field("appToken") String appToken,
                                                                  @Field("helperId") Long helperId,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("pageNum") int pageNum,
                                                                  @Field("pageSize") int pageSize,
                                                                  @Field("serviceId") Long serviceId);

        //订单详情
        @POST("api/helper/getOrderDetails.json")
        @FormUrlEncoded
        Call<baseModel<OrderDetails>> getOrderDetails(@Field("appToken") String appToken,
                                                      @Field("orderId") Long orderId,
                                                      @Field("id") Long id);

        //获取天气
        @POST("api/helper/getWeather.json")
        @FormUrlEncoded
        Call<baseModel<Weather>> getWeather(@Field("appToken") String appToken,
                                            @Field("cityId") String cityId);

        //绑定银行卡
        @POST("api/helper/addBank.json")
        @FormUrlEncoded
        Call<baseModel<AddBank>> addBank(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("owner") String owner,
                                         @Field("bank") String bank,
                                         @Field("type") int type,
                                         @Field("cardNo") String cardNo,
                                         @Field("phone") String phone,
                                         @Field("idCardNo") String idCardNo,
                                         @Field("subBank") String subBank
        );

        //提现绑定的银行卡
        @POST("api/helper/myBanks.json")
        @FormUrlEncoded
        Call<baseModel<MyBanks>> myBanks(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("type") int pageType,
                                         @Field("orderType") int orderType
        );

        //提现绑定的银行卡（分页）
        @POST("api/helper/myBanks.json")
        @FormUrlEncoded
        Call<baseModel<MyBanks>> myBanks(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("type") int pageType,
                                         @Field("orderType") int orderType,
                                         @Field("pageNum") int pageNum,
                                         @Field("pageSize") int pageSize
        );

        //创建交易
        @POST("api/helper/addTrade.json")
        @FormUrlEncoded
        Call<baseModel<AddTrade>> addTrade(@Field("appToken") String appToken,
                                           @Field("type") int tradeType,
                                           @Field("orderId") Long orderId,
                                           @Field("money") Float money,
                                           @Field("account") String account,
                                           @Field("subject") String subject,
                                           @Field("body") String body,
                                           @Field("id") Long id);

        //创建交易（指定账户类型）
        @POST("api/helper/addTrade.json")
        @FormUrlEncoded
        Call<baseModel<AddTrade>> addTrade(@Field("appToken") String appToken,
                                           @Field("accountType") int accountType,
                                           @Field("type") int tradeType,
                                           @Field("orderId") Long orderId,
                                           @Field("money") Float money,
                                           @Field("account") String account,
                                           @Field("subject") String subject,
                                           @Field("body") String body,
                                           @Field("id") Long id);

        /**
         * Removes a bound bank card, identified by bankId together with the owner's id. Both ids
         * are primitive longs, so they are always sent; a missing id can only be expressed by a
         * value such as 0. The raw baseModel result means the caller only inspects the envelope.
         */
        @POST("api/helper/deleteBank.json")
        @FormUrlEncoded
        Call<baseModel> deleteBank(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("bankId") long bankId
        );

        /**
         * Polls the state of a trade by its tradeNo string. Unlike the numeric ids elsewhere, it
         * sends no user id, so the token and tradeNo alone pick the record. The raw baseModel
         * means any state detail has to be read from the envelope rather than from a typed
         * payload.
         */
        @POST("api/helper/checkTradeState.json")
        @FormUrlEncoded
        Call<baseModel> checkTradeState(@Field("appToken") String appToken,
                                        @Field("tradeNo") String tradeNo
        );

        /**
         * Pages through the user's trade records. pageNum and pageSize are ints and always sent.
         * The caller owns the paging counters and must advance pageNum itself between calls. The
         * result type TradeRecord is also used by getTradeDetails below.
         */
        @POST("api/helper/tradeRecord.json")
        @FormUrlEncoded
        Call<baseModel<TradeRecord>> tradeRecord(@Field("appToken") String appToken,
                                                 @Field("id") Long id,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize);

        /**
         * Fetches one trade by tradeId and reuses the TradeRecord payload type of the list call
         * above. A single response type serves both the list and the detail view, so a change to
         * TradeRecord affects both. No user id field is sent here.
         */
        @POST("api/helper/getTradeDetails.json")
        @FormUrlEncoded
        Call<baseModel<TradeRecord>> getTradeDetails(@Field("appToken") String appToken,
                                                     @Field("tradeId") Long tradeId);

        //初始化地块
        @POST("api/helper/initFarmland.json")
        @FormUrlEncoded
        Call<baseModel<Farmland>> initFarmland(
                @Field("appToken") String appToken);

        //提交作业面积
        @POST("api/helper/updateOrder.json")
        @FormUrlEncoded
        Call<baseModel> updateOrder(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId,
                @Field("updatePrice") Double updatePrice,
                @Field("updateArea") Double updateArea,
                @Field("updateHelperNum") Integer updateHelperNum,
                @Field("updateJobDays") Integer updateJobDays
        );

        //用户确认修改订单
        @POST("api/helper/confirmUpdateOrder.json")
        @FormUrlEncoded
        Call<baseModel> confirmUpdateOrder(@Field("appToken") String appToken,
                                           @Field("id") Long id,
                                           @Field("orderId") Long orderId
        );

        /**
         * Counterpart of confirmUpdateOrder above, with identical fields (appToken, id, orderId)
         * posted to rejectUpdateOrder instead. The two differ only in path. Screens that offer
         * both choices can pass the same arguments to either method.
         */
        @POST("api/helper/rejectUpdateOrder.json")
        @FormUrlEncoded
        Call<baseModel> rejectUpdateOrder(@Field("appToken") String appToken,
                                          @Field("id") Long id,
                                          @Field("orderId") Long orderId);

        @POST("api/helper/comfirmCancelation.json")
        @FormUrlEncoded
        Call<baseModel> comfirmCancelation(@Field("appToken") String appToken,
                                           @Field("orderId") Long orderId
        );

        /**
         * Sends many farmlands as one string field named farmlands. The caller must serialize the
         * whole collection into that string before calling. Form encoding percent-escapes reserved
         * characters, so structured text survives the body intact. A null string drops the field
         * and leaves only appToken.
         */
        @POST("api/helper/saveFarmlands.json")
        @FormUrlEncoded
        Call<baseModel> saveFarmlands(@Field("appToken") String appToken,
                                      @Field("farmlands") String farmlands
        );

        @GET("api/helper/saveFarmlands.json")
        Call<baseModel> saveFarmlan(@Query("appToken") String appToken,
                                    @Query("farmlands") String farmlands
        );

        //获取版本更新
        @POST("api/helper/appVersion.json")
        @FormUrlEncoded
        Call<baseModel<Update>> appVersion(@Field("appToken") String appToken,
                                           @Field("appVersion") String appVersion,
                                           @Field("type") int type
        );

        /**
         * Posts appToken and id to update a mall product change state, with only a raw baseModel
         * in return. No product or state value is passed, so the change applies to whatever the
         * user id selects. getMallProductsByChangeState below reads from the same area with the
         * same two fields.
         */
        @POST("api/helper/updateMallProductChangeState.json")
        @FormUrlEncoded
        Call<baseModel> updateMallProductChangeState(@Field("appToken") String appToken,
                                                     @Field("id") Long id
        );

        /**
         * Reads a MallChange payload using the same appToken and id fields as
         * updateMallProductChangeState. Because the requests are identical apart from path, the
         * caller decides between reading and updating by the method alone.
         */
        @POST("api/helper/getMallProductsByChangeState.json")
        @FormUrlEncoded
        Call<baseModel<MallChange>> getMallProductsByChangeState(@Field("appToken") String appToken,
                                                                 @Field("id") Long id
        );

        //获取设备类型
        @POST("api/helper/getEquipmentTypes.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentType>> getEquipmentTypes(
                @Field("appToken") String appToken);

        /**
         * Posts appToken only and reads the result into EquipmentType, the same payload type as
         * getEquipmentTypes above. Both endpoints therefore have to return data in the shape that
         * bean expects. The main category id used by getEquipmentBrands is taken from one of these
         * lists.
         */
        @POST("api/helper/getEquipmentCategories.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentType>> getEquipmentCategories(
                @Field("appToken") String appToken);

        /**
         * Reads a MachineDetail payload for one piece of equipment. id and equipmentId are
         * primitive longs and always go into the body. It pairs with saveEquipment and
         * deleteEquipment, which take the same equipmentId.
         */
        @POST("api/helper/getEquipmentDetails.json")
        @FormUrlEncoded
        Call<baseModel<MachineDetail>> getEquipmentDetails(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("equipmentId") long equipmentId
        );

        //获取设备型号
        @POST("api/helper/getEquipmentModels.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentModel>> getEquipmentModels(
                @Field("appToken") String appToken,
                @Field("type") String type,
                @Field("brand") String brand
        );

        /**
         * Reads the EquipmentPic payload for a brand, keyed only by brandId. No user id is sent,
         * so the result depends on the brand alone. saveEquipment takes the same brandId as a
         * primitive long.
         */
        @POST("api/helper/getEquipmentImages.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentPic>> getEquipmentImages(
                @Field("appToken") String appToken,
                @Field("brandId") long brandId);

        //保存服务
        @POST("api/helper/saveService.json")
        @FormUrlEncoded
        Call<baseModel<ServiceId>> saveServices(@Field("appToken") String appToken,
                                                @Field("id") long id,
                                                @Field("serviceId") Long serviceId,
                                                @Field("name") String name,
                                                @Field("jobType") String jobType,
                                                @Field("cropsType") String cropsType,
                                                @Field("minPrice") Double minPrice,
                                                @Field("maxPrice") Double maxPrice,
                                                @Field("equipments") String equipments,
                                                @Field("equipmentIds") String equipmentIds,
                                                @Field("serviceSites") String serviceSites,
                                                @Field("serviceSiteIds") String serviceSiteIds,
                                                @Field("serviceType") String serviceType);

        /**
         * Deletes a service by serviceId for the user id. Both are boxed Longs; a null serviceId
         * would drop the field and post only appToken and id. The raw baseModel carries only the
         * outcome envelope.
         */
        @POST("api/helper/deleteService.json")
        @FormUrlEncoded
        Call<baseModel> deleteService(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("serviceId") Long serviceId);

        //获取设备品牌
        @POST("api/helper/getEquipmentBrands.json")
        @FormUrlEncoded
        Call<baseModel<EquipmentBrand>> getEquipmentBrands(
                @Field("appToken") String appToken,
                @Field("categoryId") long mainCategoryId);

        //删除服务点
        @POST("api/helper/deleteServiceSite.json")
        @FormUrlEncoded
        Call<baseModel> deleteServiceSite(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("serviceSiteId") long serviceSiteId);

        //初始化订单下单页面的数据
        @POST("api/helper/initOrder.json")
        @FormUrlEncoded
        Call<baseModel<OrderInfo>> getOrderInfo(
                @Field("appToken") String appToken

        );

        //控制订单下单方式
        @POST("api/helper/helperFlag.json")
        @FormUrlEncoded
        Call<baseModel<HelpFlag>> helperFlag(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        //创建订单
        @POST("api/helper/saveOrder.json")
        @FormUrlEncoded
        Call<baseModel<Remark>> saveOrder(
                @Field("appToken") String appToken,
                @Field("payType") int payType,
                @Field("cropsType") String cropsType,
                @Field("jobType") String jobType,
                @Field("farmerId") Long farmerId,
                @Field("terrain") String terrain,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("address") String address,
                @Field("area") Float area,
                @Field("price") Float price,
                @Field("totalPrice") Float totalPrice,
                @Field("contactPhone") String contactPhone,
                @Field("serviceId") Long serviceId,
                @Field("jobDate") String jobDate,
                @Field("longitude") Double lng,
                @Field("latitude") Double lat,
                @Field("contactName") String contactName

        );

        //创建订单
        @POST("api/helper/saveOrder.json")
        @FormUrlEncoded
        Call<baseModel<Remark>> saveOrder(
                @Field("appToken") String appToken,
                @Field("payType") int payType,
                @Field("cropsType") String cropsType,
                @Field("jobType") String jobType,
                @Field("farmerId") Long farmerId,
                @Field("terrain") String terrain,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("address") String address,
                @Field("area") Float area,
                @Field("price") Float price,
                @Field("totalPrice") Float totalPrice,
                @Field("contactPhone") String contactPhone,
                @Field("jobDate") String jobDate,
                @Field("longitude") Double lng,
                @Field("latitude") Double lat,
                @Field("contactName") String contactName

        );

        /**
         * Reads HelperDetails for helperId as seen from farmerId. There is no separate id field:
         * the viewer is identified by farmerId. Both ids are boxed, so a null farmerId is simply
         * left out of the body.
         */
        @POST("api/helper/getHelperDetails.json")
        @FormUrlEncoded
        Call<baseModel<HelperDetails>> getHelperDetails(
                @Field("appToken") String appToken,
                @Field("helperId") Long helperId,
                @Field("farmerId") Long farmerId);


        /**
         * Lists grabbable orders near a point, with paging and filters. Coordinates, type, pageNum
         * and pageSize are primitives and always sent. orderType is a boxed Integer, so null
         * removes that filter from the body rather than sending 0. Null String filters are also
         * omitted.
         */
        @POST("api/helper/grabOrderList.json")
        @FormUrlEncoded
        Call<baseModel<GrabOrder>> grabListOrder(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("longitude") double lng,
                @Field("latitude") double lat,
                @Field("type") int type,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("jobType") String jobType,
                @Field("orderType") Integer orderType,
                @Field("keyword") String keyword,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize


        );


        /**
         * Same grabOrderList path as grabListOrder, but built for a map view. It sends the visible
         * bounding box as minLng, maxLng, minLat and maxLat plus the zoom level, and drops paging.
         * Every numeric field is primitive, so a box must always be supplied. For example, a view
         * spanning 120.1 to 120.3 in longitude sends those as minLng and maxLng.
         */
        @POST("api/helper/grabOrderList.json")
        @FormUrlEncoded
        Call<baseModel<GrabOrder>> grabMapOrder(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("longitude") double lng,
                @Field("latitude") double lat,
                @Field("minLng") double minLng,
                @Field("maxLng") double maxLng,
                @Field("minLat") double minLat,
                @Field("maxLat") double maxLat,
                @Field("zoom") double zoom,
                @Field("type") int type,
                @Field("jobType") String jobType


        );

        /**
         * Claims an order for the user. orderId comes before id in the parameter list, the reverse
         * of most calls, so positional arguments must follow this order. Both are primitive longs
         * and always sent. cancelGrabbing above posts the same two ids as boxed values.
         */
        @POST("api/helper/grabOrder.json")
        @FormUrlEncoded
        Call<baseModel> grabOrder(
                @Field("appToken") String appToken,
                @Field("orderId") long orderId,
                @Field("id") long id
        );


        /**
         * Keyword search over grabbable orders, read into the same GetAllOrders payload as
         * getAllOrders. longitude and latitude are primitive doubles here, so a position is always
         * sent. pageNum and pageSize are ints that the caller advances itself.
         */
        @POST("api/helper/grabSearch.json")
        @FormUrlEncoded
        Call<baseModel<GetAllOrders>> grabSearch(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("keyword") String keyword,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Pages through the user's group members by keyword on the myGroups path; the method name
         * and path differ but address the same list. keyword is the last field, and a null keyword
         * is omitted from the body. The result type MyHelpers is shared with helperSearch.
         */
        @POST("api/helper/myGroups.json")
        @FormUrlEncoded
        Call<baseModel<MyHelpers>> myHelpers(

                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize,
                @Field("keyword") String keyword
        );

        /**
         * Overload of myHelpers that appends an int orderType. Since it is primitive, it is always
         * sent. Java selects this version by its sixth parameter, so callers that need no order
         * filter should use the five-argument form and leave the field out.
         */
        @POST("api/helper/myGroups.json")
        @FormUrlEncoded
        Call<baseModel<MyHelpers>> myHelpers(

                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize,
                @Field("keyword") String keyword,
                @Field("orderType") int orderType
        );

        //获取平台热门搜索
        @POST("api/helper/getHotSearch.json")
        @FormUrlEncoded
        Call<baseModel<Hot>> getHotSearch(@Field("appToken") String appToken
        );

        /**
         * Searches helpers by keyword with paging and reads the same MyHelpers payload as
         * myHelpers. Parameter order here is keyword, then pageNum and pageSize. In myHelpers the
         * keyword comes after the paging values, so positional arguments must be placed per
         * method.
         */
        @POST("api/helper/helperSearch.json")
        @FormUrlEncoded
        Call<baseModel<MyHelpers>> helperSearch(@Field("appToken") String appToken,
                                                @Field("id") Long id,
                                                @Field("keyword") String keyword,
                                                @Field("pageNum") int pageNum,
                                                @Field("pageSize") int pageSize);

        //删除服务商
        @POST("api/helper/deleteGroup.json")
        @FormUrlEncoded
        Call<baseModel> deleteHelper(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("helperId") Long helperId
        );

        //服务商
        @POST("api/helper/saveGroup.json")
        @FormUrlEncoded
        Call<baseModel<SaveHelper>> saveHelper(

                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("name") String name,
                @Field("phone") String phone,
                @Field("password") String password,
                @Field("pwd") String pwd,
                @Field("idCardNo") String idCardNo);

        //服务商
        @POST("api/helper/saveGroup.json")
        @FormUrlEncoded
        Call<baseModel<SaveHelper>> saveHelper(

                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("helperId") Long helperId,
                @Field("name") String name,
                @Field("phone") String phone,
                @Field("password") String password,
                @Field("pwd") String pwd,
                @Field("idCardNo") String idCardNo);


        //注册服务商
        @POST("api/helper/registerHelper.json")
        @FormUrlEncoded
        Call<baseModel> registerHelper(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("name") String name,
                @Field("idCardNo") String idCardNo,
                @Field("idCardPic1") String idCardPic1,
                @Field("idCardPic2") String idCardPic2,
                @Field("serviceTypes") String serviceTypes
        );

        /**
         * Shares the register path with checkCode near the top but reads a typed Login payload. It
         * also sends name and a full address with coordinates. longitude and latitude are boxed,
         * so a null coordinate is omitted instead of sent as zero. type is an int and always
         * present.
         */
        @POST("api/helper/register.json")
        @FormUrlEncoded
        Call<baseModel<Login>> register(
                @Field("appToken") String appToken,
                @Field("phone") String phone,
                @Field("password") String password,
                @Field("checkCode") String checkCode,
                @Field("deviceToken") String deviceToken,
                @Field("type") int type,
                @Field("name") String name,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("street") String street,
                @Field("address") String address,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude
        );

        /**
         * Pages the user's orders with filters. isAssigned and isHidden are primitive booleans,
         * and Retrofit's default string conversion sends them as the text true or false. Both
         * flags are therefore present in every request. keyword is last and is omitted when null.
         */
        @POST("api/helper/myOrders.json")
        @FormUrlEncoded
        Call<baseModel<OrderManagement>> myOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("type") int type,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize,
                @Field("isAssigned") boolean isAssigned,
                @Field("isHidden") boolean isHidden,
                @Field("keyword") String keyword);

        /**
         * Keyword search over orders that returns MyOrders. myOrders above reads OrderManagement,
         * so the search and the list feed different beans. id is a primitive long here, unlike the
         * boxed id in myOrders.
         */
        @POST("api/helper/orderSearch.json")
        @FormUrlEncoded
        Call<baseModel<MyOrders>> orderSearch(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("keyword") String keyword,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Saves equipment counts for the user as one string field named equipments. The caller
         * must serialize all counts into that string first. A null string drops the field
         * entirely.
         */
        @POST("api/helper/saveEquipmentNums.json")
        @FormUrlEncoded
        Call<baseModel> saveEquipmentNums(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("equipments") String equipments
        );

        @POST("api/helper/initData.json")
        @FormUrlEncoded
        Call<baseModel<InitData>> initData(
                @Field("appToken") String appToken,
                @Field("type") Integer serviceType

        );


        /**
         * Reads an AutoResult after posting a name and account for the user id. Both strings are
         * omitted when null. The method name and path refer to importing equipment, and only this
         * typed result tells the caller how the request went.
         */
        @POST("api/helper/importEquipments.json")
        @FormUrlEncoded
        Call<baseModel<AutoResult>> importEquipments(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("name") String name,
                @Field("account") String account);

        /**
         * Pages the user's favorites into a MyFavorites payload. pageNum and pageSize are ints and
         * always sent; the caller tracks which page it is on. addCollection and cancelCollection
         * below change the same set.
         */
        @POST("api/helper/myFavorites.json")
        @FormUrlEncoded
        Call<baseModel<MyFavorites>> myFavorites(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);

        /**
         * Adds a favorite using helperId and farmerId, with no plain id field. Its fields match
         * cancelCollection exactly, so the path alone decides whether the link is added or
         * removed. Both ids are boxed and omitted when null.
         */
        @POST("api/helper/addCollection.json")
        @FormUrlEncoded
        Call<baseModel> addCollection(
                @Field("appToken") String appToken,
                @Field("helperId") Long helperId,
                @Field("farmerId") Long farmerId
        );

        /**
         * Mirror of addCollection with identical fields sent to cancelCollection. A toggle can
         * pass the same pair of ids to either method, depending on the current favorite state.
         */
        @POST("api/helper/cancelCollection.json")
        @FormUrlEncoded
        Call<baseModel> cancelCollection(
                @Field("appToken") String appToken,
                @Field("helperId") Long helperId,
                @Field("farmerId") Long farmerId
        );


        /**
         * Deletes a combined order by combineOrderId for the user. Both ids are primitive longs,
         * so they are always sent. saveCombineOrder, by contrast, takes a boxed combineOrderId.
         */
        @POST("api/helper/deleteCombineOrder.json")
        @FormUrlEncoded
        Call<baseModel> deleteCombineOrder(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("combineOrderId") long combineOrderId);

        /**
         * Posts to the same deleteFlightLog path as deleteFlightlog above, but sends several ids
         * as one string named flightIds instead of a single Long flightId. The two method names
         * differ only in letter case. Java treats them as separate methods, so the name chosen
         * decides which field goes out.
         */
        @POST("api/helper/deleteFlightLog.json")
        @FormUrlEncoded
        Call<baseModel> deleteflightlog(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id,
                @Field("flightIds") String flightIds);




        /**
         * Reads Farmer details for farmerId from the user's point of view. longitude and latitude
         * are primitive doubles, so a position is always sent; if none is known, the caller still
         * has to pass some number, such as 0.0, which goes out as text.
         */
        @POST("api/helper/getFarmerDetails.json")
        @FormUrlEncoded
        Call<baseModel<Farmer>> getFarmerDetails(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("farmerId") Long farmerId,
                @Field("longitude") double longitude,
                @Field("latitude") double latitude);

        /**
         * Saves a farmland, with name placed before the coordinates and a trailing boxed id. With
         * 13 parameters it is told apart from the 12-parameter overload below by count alone. A
         * null id omits that field, which gives the same set of names as the shorter form.
         */
        @POST("api/helper/saveFarmland.json")
        @FormUrlEncoded
        Call<baseModel> saveFarmland(
                @Field("appToken") String appToken,
                @Field("cropsType") String cropsType,
                @Field("terrain") String terrain,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("address") String address,
                @Field("area") Float area,
                @Field("farmerId") Long farmerId,
                @Field("name") String name,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude,
                @Field("id") Long id);

        /**
         * Overload without id that sends the same farmland fields, with name moved to the end.
         * area is a boxed Float, and with Retrofit's default conversion a value such as 2.5f goes
         * out as 2.5. Null boxed values are left out.
         */
        @POST("api/helper/saveFarmland.json")
        @FormUrlEncoded
        Call<baseModel> saveFarmland(
                @Field("appToken") String appToken,
                @Field("cropsType") String cropsType,
                @Field("terrain") String terrain,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("address") String address,
                @Field("area") Float area,
                @Field("farmerId") Long farmerId,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude,
                @Field("name") String name
        );


        /**
         * Deletes a farmland by farmlandId alone, with no user id field. A null farmlandId would
         * post only appToken. The raw baseModel reports only the outcome.
         */
        @POST("api/helper/deleteFarmland.json")
        @FormUrlEncoded
        Call<baseModel> deleteFarmland(
                @Field("appToken") String appToken,
                @Field("farmlandId") Long farmlandId);

        /**
         * Pages a farmer's ratings into the MyRate payload that myRate also uses. type, pageNum
         * and pageSize are ints and always sent. id and farmerId are boxed and omitted when null.
         */
        @POST("api/helper/getFarmerRate.json")
        @FormUrlEncoded
        Call<baseModel<MyRate>> getFarmerRate(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("farmerId") Long farmerId,
                @Field("type") int type,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Sets a repaired flag for the user's equipment as a primitive boolean. Retrofit's default
         * conversion sends it as the text true or false. The field is always present, so the
         * caller must pass the intended value explicitly.
         */
        @POST("api/helper/setEquipmentRepaired.json")
        @FormUrlEncoded
        Call<baseModel> setEquipmentRepaired(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("isEquipmentRepaired") boolean isEquipmentRepaired);

        /**
         * Adds a number of units to one equipment entry. number is an int, so 0 is sent literally
         * rather than omitted. All ids are primitive longs and always present.
         */
        @POST("api/helper/addEquipmentUnits.json")
        @FormUrlEncoded
        Call<baseModel> addEquipmentUnits(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("equipmentId") long equipmentId,
                @Field("number") int number
        );

        /**
         * Reads the MyEquipment payload for the user id. myEquipmentUnits below posts the
         * identical fields to another path and reads a different type, so only the method chosen
         * decides which list comes back.
         */
        @POST("api/helper/myEquipments.json")
        @FormUrlEncoded
        Call<baseModel<MyEquipment>> myEquipments(
                @Field("appToken") String appToken,
                @Field("id") Long id
        );

        /**
         * Same request shape as myEquipments, read into MyEquipmentUnit. The unit ids it returns
         * are the ones taken by the rename, assign, unbind and delete unit calls below.
         */
        @POST("api/helper/myEquipmentUnits.json")
        @FormUrlEncoded
        Call<baseModel<MyEquipmentUnit>> myEquipmentUnits(
                @Field("appToken") String appToken,
                @Field("id") Long id
        );

        /**
         * Renames one equipment unit, identified by equipmentUnitId, under the user id. Both ids
         * are primitive and always sent. A null name drops the field from the body.
         */
        @POST("api/helper/renameEquipmentUnit.json")
        @FormUrlEncoded
        Call<baseModel> renameEquipmentUnit(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("equipmentUnitId") long equipmentUnitId,
                @Field("name") String name
        );

        /**
         * Assigns an equipment unit to a group, with groupId placed before equipmentUnitId.
         * unbindEquipmentUnit further down takes the same two ids in the same order, but as boxed
         * Longs. Here all ids are primitive.
         */
        @POST("api/helper/assignEquipmentUnit.json")
        @FormUrlEncoded
        Call<baseModel> assignEquipmentUnit(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("groupId") long groupId,
                @Field("equipmentUnitId") long equipmentUnitId
        );

        /**
         * Assigns an order to a helper. Every id is a primitive long, so all three always go into
         * the body. acceptOrder and declineorder above take the helper's side of the same order.
         */
        @POST("api/helper/assign.json")
        @FormUrlEncoded
        Call<baseModel> assign(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("orderId") long orderId,
                @Field("helperId") long helperId
        );


        @POST("api/helper/groupOrders.json")
        @FormUrlEncoded
        Call<baseModel<GroupOrder>> groupOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("groupId") Long helperId,
                @Field("type") int type,
                @Field("keyword") String keyword,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize,
                @Field("isHidden") boolean isHidden
        );

        /**
         * Pages the user's ratings with only paging fields. The overload below adds rateType and
         * type. Java picks between them by parameter count, six versus four.
         */
        @POST("api/helper/myRate.json")
        @FormUrlEncoded
        Call<baseModel<MyRate>> myRate(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Overload of myRate that sends rateType and type ahead of paging. All four ints are
         * primitive, so every filter is sent even when its value is 0. The result type is the same
         * MyRate.
         */
        @POST("api/helper/myRate.json")
        @FormUrlEncoded
        Call<baseModel<MyRate>> myRate(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("rateType") int rateType,
                @Field("type") int type,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Pages the user's mall orders filtered by an int state. Unlike mallorderlist, which uses
         * a mall/api path and a helperId field, this uses the api/helper path with id. Its result
         * is read as MyMallOrders.
         */
        @POST("api/helper/myMallOrders.json")
        @FormUrlEncoded
        Call<baseModel<MyMallOrders>> myMallOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("state") int state,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Sends the same fields to the same showFlightLogs path as showFlightLogs above and reads
         * the same FlightLog type. The two methods build identical requests, and callers may use
         * either name.
         */
        @POST("api/helper/showFlightLogs.json")
        @FormUrlEncoded
        Call<baseModel<FlightLog>> showFlightlog(
                @Field("appToken") String appToken,
                @Field("orderId") Long orderId,
                @Field("id") Long id);

        /**
         * Reads the StatisticsAll payload for the user id. Unlike statistics at the top, it sends
         * no type or dateType fields. The payload type is also different.
         */
        @POST("api/helper/statisticsAll.json")
        @FormUrlEncoded
        Call<baseModel<StatisticsAll>> statisticsAll(
                @Field("appToken") String appToken,
                @Field("id") Long id);

        @POST("api/helper/updateMallOrderState.json")
        @FormUrlEncoded
        Call<baseModel> updateMallOrderState(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("mallOrderId") Long oderId,
                @Field("mallOrderState") int orderState);

        /**
         * Counterpart of assignEquipmentUnit, with the same fields in the same order, but every id
         * is a boxed Long. A null id is therefore dropped from the body instead of being sent.
         */
        @POST("api/helper/unbindEquipmentUnit.json")
        @FormUrlEncoded
        Call<baseModel> unbindEquipmentUnit(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("groupId") Long groupId,
                @Field("equipmentUnitId") Long equipmentUnitId);

        /**
         * Counterpart of bindOrderFormulation, but formulationId now comes before orderId.
         * Positional arguments must follow this order even though the server reads them by name.
         * All ids are boxed and omitted when null.
         */
        @POST("api/helper/unbindOrderFormulation.json")
        @FormUrlEncoded
        Call<baseModel> unbindOrderFormulation(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId,
                @Field("orderId") Long orderId);

        /**
         * Paged orders for one formulation.
         */
        @POST("api/helper/getFormulationBindOrders.json")
        @FormUrlEncoded
        Call<baseModel<MappingOrder>> getFormulationBindOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("formulationId") Long formulationId,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);


        /**
         * Paged orders for one land.
         */
        @POST("api/helper/getMappingBindOrders.json")
        @FormUrlEncoded
        Call<baseModel<MappingOrder>> getMappingBindOrders(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("landId") Long landId,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize);

        /**
         * Reads OrderLandDetail for one order. It relates to saveOrderLand, which stores plot,
         * river and obstacle strings for the same orderId.
         */
        @POST("api/helper/getOrderLandDetails.json")
        @FormUrlEncoded
        Call<baseModel<OrderLandDetail>> getOrderLandDetails(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("orderId") Long orderId);

        /**
         * Reads a Center payload for the user's combined orders, with only appToken and id sent.
         * It can be called before getCombineMapOrders to position the map that then supplies the
         * bounding box.
         */
        @POST("api/helper/getCombineOrderMapCenter.json")
        @FormUrlEncoded
        Call<baseModel<Center>> getCombineOrderMapCenter(
                @Field("appToken") String appToken,
                @Field("id") long id);

        /**
         * Posts to the same getCombineOrders path as getCombineOrders, but sends a map bounding
         * box and zoom instead of paging. The parameters lng1, lng2, lat1 and lat2 go out as
         * minLng, maxLng, minLat and maxLat, so the first of each pair must be the smaller value.
         * All numbers are primitive and always sent.
         */
        @POST("api/helper/getCombineOrders.json")
        @FormUrlEncoded
        Call<baseModel<SpellOrders>> getCombineMapOrders(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("keyword") String keyword,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("minLng") double lng1,
                @Field("maxLng") double lng2,
                @Field("minLat") double lat1,
                @Field("maxLat") double lat2,
                @Field("zoom") double zoom,
                @Field("type") int type,
                @Field("jobType") String jobType
        );

        /**
         * Pages the user's own combined orders from myCombineOrders. It sends the same filters as
         * getCombineOrders but no type field. The result is read as the same SpellOrders type.
         */
        @POST("api/helper/myCombineOrders.json")
        @FormUrlEncoded
        Call<baseModel<SpellOrders>> getMyCombineOrders(@Field("appToken") String appToken,
                                                        @Field("id") long id,
                                                        @Field("province") String province,
                                                        @Field("city") String city,
                                                        @Field("district") String district,
                                                        @Field("jobType") String jobType,
                                                        @Field("keyword") String keyword,
                                                        @Field("pageNum") int pageNum,
                                                        @Field("pageSize") int pageSize);

        //获取商品列表
        @POST("mall/api/product/list.json")
        @FormUrlEncoded
        Call<baseModel<List<MallDetail>>> mallproductlist(
                @Field("appToken") String appToken,
                @Field("helperId") long id
        );

        //获取商品详情
        @POST("mall/api/product/details.json")
        @FormUrlEncoded
        Call<baseModel<MallDetail>> mallproductdetails(
                @Field("appToken") String appToken,
                @Field("helperId") long id,
                @Field("productId") long productId
        );

        //下单
        @POST("mall/api/order/create.json")
        @FormUrlEncoded
        Call<baseModel<String>> mallordercreate(
                @Field("agentPhone") String agentPhone,
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("price") double price,
                @Field("productId") long productId,
                @Field("productItemId") long productItemId,
                @Field("quantity") int quantity,
                @Field("receiverProvince") String receiverProvince,
                @Field("receiverCity") String receiverCity,
                @Field("receiverDistrict") String receiverDistrict,
                @Field("receiverStreet") String receiverStreet,
                @Field("receiverAddress") String receiverAddress,
                @Field("receiverName") String receiverName,
                @Field("receiverPhone") String receiverPhone,
                @Field("totalPrice") double totalPrice

        );


        //获取佣金记录
        @POST("mall/api/trade/commissions.json")
        @FormUrlEncoded
        Call<baseModel<MallWithdrawBean>> mallcommissions(
                @Field("appToken") String appToken,
                @Field("helperId") long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        //获取商城订单列表
        @POST("mall/api/order/list.json")
        @FormUrlEncoded
        Call<baseModel<List<MallOrder>>> mallorderlist(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId
        );

        //获取商城订单详情
        @POST("mall/api/order/details.json")
        @FormUrlEncoded
        Call<baseModel<MallOrder>> mallorderdetails(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("orderId") long orderId
        );

        //确认商城订单
        @POST("mall/api/order/confirm.json")
        @FormUrlEncoded
        Call<baseModel> mallorderconfirm(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("orderId") long orderId
        );

        //创建商城交易
        @POST("mall/api/trade/create.json")
        @FormUrlEncoded
        Call<baseModel<MallTrade>> malltradecreate(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("account") String account,
                @Field("accountType") int accountType,
                @Field("money") double money,
                @Field("subject") String subject,
                @Field("body") String body,
                @Field("terminalType") int terminalType,
                @Field("type") int paytype,
                @Field("orderId") long orderId
        );

        //取消商城订单
        @POST("mall/api/order/cancel.json")
        @FormUrlEncoded
        Call<baseModel> mallordercancel(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("orderId") long orderId
        );

        //重新支付
        @POST("mall/api/trade/repay.json")
        @FormUrlEncoded
        Call<baseModel<MallTrade>> malltraderepay(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId,
                @Field("tradeId") long tradeId
        );

        //商城提现
        @POST("mall/api/trade/withdraw.json")
        @FormUrlEncoded
        Call<baseModel> mallwithdraw(
                @Field("appToken") String appToken,
                @Field("helperId") long helperId
        );

        /**
         * Saves a combined order with contact, address, job, area and date fields. combineOrderId
         * is a boxed Long, so null omits it; the other ids and the numbers are primitive and
         * always sent. serviceDate is passed as a preformatted string and is not converted by this
         * interface.
         */
        @POST("api/helper/saveCombineOrder.json")
        @FormUrlEncoded
        Call<baseModel> saveCombineOrder(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("combineOrderId") Long combineOrderId,
                                         @Field("contactName") String contactName,
                                         @Field("contactPhone") String contactPhone,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("street") String street,
                                         @Field("address") String address,
                                         @Field("longitude") double lng,
                                         @Field("latitude") double lat,
                                         @Field("jobType") String jobType,
                                         @Field("cropsType") String cropsType,
                                         @Field("serviceArea") double serviceArea,
                                         @Field("serviceDate") String serviceDate
        );

        //初始化交易
        @POST("api/helper/initTrade.json")
        @FormUrlEncoded
        Call<baseModel> initTrade(
                @Field("appToken") String appToken,
                @Field("id") Long id
        );

        /**
         * Pages the user's services into MyService. The serviceId values in this list are the ones
         * deleteService and getServiceDetails take. pageNum and pageSize are always sent.
         */
        @POST("api/helper/myServices.json")
        @FormUrlEncoded
        Call<baseModel<MyService>> myServices(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("pageNum") int pageNum,
                @Field("pageSize") int pageSize
        );

        /**
         * Deletes one equipment unit. Both ids are primitive longs and always sent. The unit id
         * comes from myEquipmentUnits.
         */
        @POST("api/helper/deleteEquipmentUnit.json")
        @FormUrlEncoded
        Call<baseModel> deleteEquipmentUnit(
                @Field("appToken") String appToken,
                @Field("id") long id,
                @Field("equipmentUnitId") long equipmentUnitId
        );

        /**
         * Reads Groupdetail for one groupId under the user id. Both ids are boxed Longs, and a
         * null groupId drops that field. It pairs with groupOrders, which takes the same group as
         * its groupId field.
         */
        @POST("api/helper/getGroupDetails.json")
        @FormUrlEncoded
        Call<baseModel<Groupdetail>> getGroupDetails(
                @Field("appToken") String appToken,
                @Field("id") Long id,
                @Field("groupId") Long groupId);
}
