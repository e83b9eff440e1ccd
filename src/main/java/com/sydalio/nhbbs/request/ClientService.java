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

import retrofit2.class_.break_;
import retrofit2.class_.float_;
import retrofit2.class_.for__2;
import retrofit2.class_.new__2;
import retrofit2.class_.try__2;
import retrofit2.if__2;

/**
 * Declares the calls to the api/helper and mall/api paths. Every method sends appToken. Each value
 * is paired with the string key in its annotation, not with the Java parameter name, and several
 * methods send a value under a different key from the parameter's name. Primitive parameters
 * always carry a value, 0 or false if the caller has none. Boxed ones (Long, Double, Integer) let
 * a caller pass null. Many paths are declared more than once. The overloads differ in which keys
 * they send and sometimes in the declared result type, so a caller chooses the overload by the
 * fields it holds.
 */
public interface ClientService {
        //首页统计
        @break_("api/helper/statistics.json")
        @new__2
        if__2<baseModel<Statistic>> Statistics(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("type") int i,
                @for__2("dateType") int j);

        //登陆
        @break_("api/helper/login.json")
        @new__2
        if__2<baseModel<Login>> login(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("password") String password,
                @for__2("deviceToken") String deviceToken
        );

        //注册验证码
        @break_("api/helper/register.json")
        @new__2
        if__2<baseModel> checkCode(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("password") String password,
                @for__2("checkCode") String checkCode,
                @for__2("deviceToken") String deviceToken,
                @for__2("type") int type
        );

        //获取验证码
        @break_("api/helper/sendSMS.json")
        @new__2
        if__2<baseModel> sendSMS(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("type") int type,
                @for__2("id") long id,
                @for__2("password") String password,
                @for__2("v") String v);

        //获取验证码
        @break_("api/helper/sendSMS.json")
        @new__2
        if__2<baseModel> sendSMS(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("type") int type,
                @for__2("v") String v);

        //补全个人资料
        @break_("api/helper/completeInfo.json")
        @new__2
        if__2<baseModel> completePersonal(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("type") int type,
                @for__2("name") String name,
                @for__2("number") String number,
                @for__2("pic1") String pic1,
                @for__2("pic2") String pic2,
                @for__2("deviceToken") String deviceToken,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("street") String street,
                @for__2("address") String address,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude
        );

        //补全
        @break_("api/helper/completeInfo.json")
        @new__2
        if__2<baseModel> completeCompany(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("type") int type,
                @for__2("name") String name,
                @for__2("number") String number,
                @for__2("pic1") String pic1,
                @for__2("deviceToken") String deviceToken,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("street") String street,
                @for__2("address") String address,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude
        );

        //获取手机验证码
        @break_("api/helper/sendCode.json")
        @new__2
        if__2<baseModel> sendCode(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("type") int type);

        //获取手机验证码
        @break_("api/helper/sendCode.json")
        @new__2
        if__2<baseModel> sendCode(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("type") int type,
                @for__2("id") long id,
                @for__2("password") String password
        );

        //验证手机
        @break_("api/helper/checkPhone.json")
        @new__2
        if__2<baseModel> checkPhone(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("checkCode") String checkCode,
                @for__2("id") long id,
                @for__2("password") String password
        );

        //重设密码
        @break_("api/helper/resetPwd.json")
        @new__2
        if__2<baseModel> resetPassword(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("newPassword") String newPassword,
                @for__2("checkCode") String checkCode);

        //修改密码
        @break_("api/helper/modifyPwd.json")
        @new__2
        if__2<baseModel> modifyPassword(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("oldPassword") String oldPassword,
                @for__2("newPassword") String newPassword,
                @for__2("rePassword") String rePassword);

        //验证修改手机
        @break_("api/helper/changePhone.json")
        @new__2
        if__2<baseModel> changePhone(
                @for__2("appToken") String appToken,
                @for__2("newPhone") String newPhone,
                @for__2("checkCode") String checkCode,
                @for__2("id") long id,
                @for__2("password") String password,
                @for__2("newCheckCode") String newCheckCode);


        //忘记密码设置密码1
        @break_("api/helper/resetPwd.json")
        @new__2
        if__2<baseModel> restPassword(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("newPassword") String newPassword,
                @for__2("rePassword") String rePassword
        );

        //获取我的中心
        @break_("api/helper/mine.json")
        @new__2
        if__2<baseModel<MyCenter>> myCenter(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //获取我的账号
        @break_("api/helper/myAccount.json")
        @new__2
        if__2<baseModel<MyCompanyAccount>> myCompanyAccount(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //退出
        @break_("api/helper/logout.json")
        @new__2
        if__2<baseModel> logout(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("deviceToken") String deviceToken
        );

        //保存账户信息
        @break_("api/helper/saveAccount.json")
        @new__2
        if__2<baseModel> saveCompanyInfo(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("headImg") String headImg,
                @for__2("name") String name,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("address") String address,
                @for__2("district") String district,
                @for__2("type") int type,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude,
                @for__2("company") String company,
                @for__2("orgCode") String orgCode,
                @for__2("businessLicensePic") String businessLicensePic,
                @for__2("street") String street);

        //保存账户信息
        @break_("api/helper/saveAccount.json")
        @new__2
        if__2<baseModel> saveAccount(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("headImg") String headImg);

        //保存账户信息
        @break_("api/helper/saveAccount.json")
        @new__2
        if__2<baseModel> saveAccount(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("idCardNo") String idCardNo,
                @for__2("orgCode") String orgCode,
                @for__2("idCardPic1") String idCardPic1,
                @for__2("idCardPic2") String idCardPic2,
                @for__2("businessLicensePic") String businessLicensePic);

        //保存账户信息
        @break_("api/helper/saveAccount.json")
        @new__2
        if__2<baseModel> saveAccountName(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("name") String name);

        //保存账户信息
        @break_("api/helper/saveAccount.json")
        @new__2
        if__2<baseModel> saveAccount(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("street") String street,
                @for__2("address") String address,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude
        );

        //获取我的账户
        @break_("api/helper/myAccount.json")
        @new__2
        if__2<baseModel<MyPersonAccount>> myPersonAccount(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //获取我的钱包
        @break_("api/helper/myWallet.json")
        @new__2
        if__2<baseModel<Wallet>> wallet(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //获取取现说明
        @break_("api/helper/withdrawDescription.json")
        @new__2
        if__2<baseModel<WithDrawExplain>> withDrawDescription(
                @for__2("appToken") String appToken);

        //设置提现密码
        @break_("api/helper/resetWalletPwd.json")
        @new__2
        if__2<baseModel> modifyWithdrawPwd(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("walletPwd") String walletPwd,
                @for__2("checkCode") String checkCode);

        //提现
        @break_("api/helper/withdraw.json")
        @new__2
        if__2<baseModel> withDraw(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("bankId") Long bankId,
                @for__2("money") Double money,
                @for__2("walletPwd") String walletPwd);

        //获取我的地块
        @break_("api/helper/myMappingLands.json")
        @new__2
        if__2<baseModel<MappingLands>> myMappingLands(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //获取地块详情
        @break_("api/helper/getMappingLandDetails.json")
        @new__2
        if__2<baseModel<MappingLandDetail>> getMappingLandDetails(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("landId") Long landId);

        //获取地块下的订单
        @break_("api/helper/getMappingOrders.json")
        @new__2
        if__2<baseModel<MappingOrder>> getMappingOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //删除地块
        @break_("api/helper/deleteMappingLand.json")
        @new__2
        if__2<baseModel> deleteMappingLand(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("landId") Long landId);

        //保存反馈
        @break_("api/helper/saveFeedback.json")
        @new__2
        if__2<baseModel> saveFeedback(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("content") String content,
                @for__2("phone") String phone,
                @for__2("pic1") String pic1,
                @for__2("pic2") String pic2,
                @for__2("pic3") String pic3);

        //消息中心
        @break_("api/helper/messageCenter.json")
        @new__2
        if__2<baseModel> messageCenter(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int i,
                @for__2("pageSize") int pageSize);

        //消息详情
        @break_("api/helper/messageCenter.json")
        @new__2
        if__2<baseModel> getMessageDetails(
                @for__2("appToken") String appToken,
                @for__2("messageId") Long messageId);

        //保存地块
        @break_("api/helper/saveMappingLand.json")
        @new__2
        if__2<baseModel> saveMappingLand(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("landId") Long lendId,
                @for__2("name") String name,
                @for__2("area") double area,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("street") String street,
                @for__2("address") String address,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude,
                @for__2("remarks") String remarks,
                @for__2("mappingPlots") String mappingPlots,
                @for__2("mappingRivers") String mappingRivers,
                @for__2("mappingObstacles") String mappingObstacles,
                @for__2("orderIds") String orderIds,
                @for__2("phone") String phone);

        //地块作用下的订单绑定
        @break_("api/helper/bindOrderLand.json")
        @new__2
        if__2<baseModel> bindOrderLand(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId,
                @for__2("landId") Long landId);

        //保存订单地块
        @break_("api/helper/saveOrderLand.json")
        @new__2
        if__2<baseModel> saveOrderLand(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId,
                @for__2("mappingPlots") String mappingPlots,
                @for__2("mappingRivers") String mappingRivers,
                @for__2("mappingObstacles") String mappingObstacles,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude);

        //获取我的配方
        @break_("api/helper/myFormulations.json")
        @new__2
        if__2<baseModel<Formulations>> myFormulations(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int i,
                @for__2("pageSize") int j);


        //获取配方详情
        @break_("api/helper/getFormulationDetails.json")
        @new__2
        if__2<baseModel<Formulation>> getFormulationDetails(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId);

        //获取配方作用下的订单
        @break_("api/helper/getFormulationOrders.json")
        @new__2
        if__2<baseModel<MappingOrder>> getFormulationOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int i,
                @for__2("pageSize") int pageSize);

        //保存配方
        @break_("api/helper/saveFormulation.json")
        @new__2
        if__2<baseModel> saveFormulation(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId,
                @for__2("name") String name,
                @for__2("height") Double height,
                @for__2("velocity") Double velocity,
                @for__2("sprayingSwath") Double sprayingSwath,
                @for__2("dosageMu") Double dosageMu,
                @for__2("pesticides") String pesticides);

        /**
         * Same path as the overload above with the same keys in the same order, plus orderIds as
         * one string. Both overloads take the same leading types, so a caller gets this one only
         * by passing the extra string.
         */
        @break_("api/helper/saveFormulation.json")
        @new__2
        //保存配方
        if__2<baseModel> saveFormulation(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId,
                @for__2("name") String name,
                @for__2("height") Double height,
                @for__2("velocity") Double velocity,
                @for__2("sprayingSwath") Double sprayingSwath,
                @for__2("dosageMu") Double dosageMu,
                @for__2("pesticides") String pesticides,
                @for__2("orderIds") String orderIds);

        //删除配方
        @break_("api/helper/deleteFormulation.json")
        @new__2
        if__2<baseModel> deleteFormulation(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId);

        //绑定订单配方
        @break_("api/helper/bindOrderFormulation.json")
        @new__2
        if__2<baseModel> bindOrderFormulation(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId,
                @for__2("formulationId") Long formulationId);

        //初始化提现
        @break_("api/helper/initWithdraw.json")
        @new__2
        if__2<baseModel> initWithdraw(
                @for__2("appToken") String appToken,
                @for__2("id") long id);

        //取消订单
        @break_("api/helper/cancelOrder.json")
        @new__2
        if__2<baseModel> cancelOrder(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id,
                @for__2("reason") String reason);

        //确认订单
        @break_("api/helper/confirmOrder.json")
        @new__2
        if__2<baseModel> confirmOrder(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //开始作业
        @break_("api/helper/startWork.json")
        @new__2
        if__2<baseModel> startWork(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //飞行日志
        @break_("api/helper/showFlightLogs.json")
        @new__2
        if__2<baseModel<FlightLog>> showFlightLogs(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //获取有效面积
        @break_("api/helper/getActualArea.json")
        @new__2
        if__2<baseModel<ActualArea>> getActualArea(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //删除飞行日志
        @break_("api/helper/deleteFlightLog.json")
        @new__2
        if__2<baseModel> deleteFlightlog(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id,
                @for__2("flightId") Long flightId);

        //确认作业
        @break_("api/helper/finishOrder.json")
        @new__2
        if__2<baseModel> finishOrder(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //接受分配
        @break_("api/helper/acceptOrder.json")
        @new__2
        if__2<baseModel> acceptOrder(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId);

        //拒绝分配
        @break_("api/helper/declineOrder.json")
        @new__2
        if__2<baseModel> declineorder(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId,
                @for__2("reason") String reason);

        //确认收款
        @break_("api/helper/confirmReceipt.json")
        @new__2
        if__2<baseModel> confirmReceipt(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId);

        //订单回退
        @break_("api/helper/cancelGrabbing.json")
        @new__2
        if__2<baseModel> cancelGrabbing(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        //初始化服务
        @break_("api/helper/hasService.json")
        @new__2
        if__2<baseModel<Login>> hasService(
                @for__2("appToken") String appToken,
                @for__2("id") Long id
        );

        //保存服务点
        @break_("api/helper/saveServiceSite.json")
        @new__2
        if__2<baseModel<ServiceSiteId>> saveServiceSite(@for__2("appToken") String appToken,
                                                       @for__2("id") long id,
                                                       @for__2("serviceSiteId") Long serviceSiteId,
                                                       @for__2("province") String province,
                                                       @for__2("city") String city,
                                                       @for__2("district") String district,
                                                       @for__2("street") String street,
                                                       @for__2("address") String address,
                                                       @for__2("lng") double lng,
                                                       @for__2("lat") double lat);

        //保存服务点
        @break_("api/helper/saveServiceSite.json")
        @new__2
        if__2<baseModel<ServiceSiteId>> saveServiceSite(@for__2("appToken") String appToken,
                                                       @for__2("id") long id,
                                                       @for__2("serviceSiteId") Long serviceSiteId,
                                                       @for__2("province") String province,
                                                       @for__2("city") String city,
                                                       @for__2("lng") double lng,
                                                       @for__2("lat") double lat
        );

        //服务点初始化
        @break_("api/helper/myServiceSites.json")
        @new__2
        if__2<baseModel<MyServiceSite>> myServiceSites(@for__2("appToken") String appToken,
                                                      @for__2("id") Long id
        );

        //添加配机
        @break_("api/helper/saveEquipment.json")
        @new__2
        if__2<baseModel<EquipmentId>> saveEquipment(@for__2("appToken") String appToken,
                                                   @for__2("id") long id,

                                                   @for__2("equipmentId") Long equipmentId,
                                                   @for__2("mainCategory") String mainCategory,
                                                   @for__2("detailedCategory") String detailedCategory,
                                                   @for__2("brand") String brand,
                                                   @for__2("number") Integer number,
                                                   @for__2("img") String img,
                                                   @for__2("brandId") long brandId

        );

        //删除配机
        @break_("api/helper/deleteEquipment.json")
        @new__2
        if__2<baseModel> deleteEquipment(@for__2("appToken") String appToken,
                                        @for__2("id") long id,
                                        @for__2("equipmentId") long equipmentId

        );

        //拒绝接单
        @break_("api/helper/rejectOrder.json")
        @new__2
        if__2<baseModel> rejectOrder(@for__2("appToken") String appToken,
                                    @for__2("orderId") Long orderId,
                                    @for__2("id") Long id,
                                    @for__2("reason") String reason);

        //保存评价信息
        @break_("api/helper/saveRemark.json")
        @new__2
        if__2<baseModel> saveRemark(@for__2("appToken") String appToken,
                                   @for__2("orderId") Long orderId,
                                   @for__2("fromId") Long fromId,
                                   @for__2("toId") Long toId,
                                   @for__2("star") int star,
                                   @for__2("content") String content,
                                   @for__2("remarkPic1") String remarkPic1,
                                   @for__2("remarkPic2") String remarkPic2,
                                   @for__2("remarkPic3") String remarkPic3,
                                   @for__2("remarkKeys") String remarkKeys);

        //保存评价信息（分项评分）
        @break_("api/helper/saveRemark.json")
        @new__2
        if__2<baseModel> saveRemark(@for__2("appToken") String appToken,
                                   @for__2("orderId") Long orderId,
                                   @for__2("fromId") Long fromId,
                                   @for__2("toId") Long toId,
                                   @for__2("type") int type,
                                   @for__2("content") String content,
                                   @for__2("remarkPic1") String remarkPic1,
                                   @for__2("remarkPic2") String remarkPic2,
                                   @for__2("remarkPic3") String remarkPic3,
                                   @for__2("remarkKeys") String remarkKeys,
                                   @for__2("star1") int star1,
                                   @for__2("star2") int star2,
                                   @for__2("star3") int star3);

        /**
         * Sends no user id, so the result cannot depend on who is signed in.
         */
        @break_("api/helper/aboutUs.json")
        @new__2
        if__2<baseModel<AboutUs>> aboutUs(@for__2("appToken") String appToken);

        /**
         * Token only, like aboutUs and userNotice.
         */
        @break_("api/helper/faq.json")
        @new__2
        if__2<baseModel<FAQ>> faq(@for__2("appToken") String appToken);

        /**
         * Token only.
         */
        @break_("api/helper/userNotice.json")
        @new__2
        if__2<baseModel<UserNotice>> userNotice(@for__2("appToken") String appToken);

        /**
         * Shares its path with getService below but declares ServiceDetails as the result and
         * sends no caller id.
         */
        @break_("api/helper/getServiceDetails.json")
        @new__2
        if__2<baseModel<ServiceDetails>> getServiceDetails(
                @for__2("appToken") String appToken,
                @for__2("serviceId") Long serviceId);

        /**
         * Same path as getServiceDetails, but sends the caller id and declares the singular
         * ServiceDetail as the result. Keep both result types in step with the same response when
         * either changes.
         */
        @break_("api/helper/getServiceDetails.json")
        @new__2
        if__2<baseModel<ServiceDetail>> getService(
                @for__2("appToken") String appToken,
                @for__2("serviceId") Long serviceId,
                @for__2("id") Long id);

        //任务搜索
        @break_("api/helper/getAllOrders.json")
        @new__2
        if__2<baseModel<GetAllOrders>> getAllOrders(@for__2("appToken") String appToken,
                                                   @for__2("province") String province,
                                                   @for__2("city") String city,
                                                   @for__2("district") String district,
                                                   @for__2("jobType") String jobType,
                                                   @for__2("cropsType") String cropsType,
                                                   @for__2("orderType") int orderType,
                                                   @for__2("pageNum") int pageNum,
                                                   @for__2("pageSize") int pageSize,
                                                   @for__2("longitude") Double longitude,
                                                   @for__2("latitude") Double latitude,
                                                   @for__2("id") Long id
        );

        //聚单列表
        @break_("api/helper/getCombineOrders.json")
        @new__2
        if__2<baseModel<SpellOrders>> getCombineOrders(@for__2("appToken") String appToken,
                                                      @for__2("id") long id,
                                                      @for__2("province") String province,
                                                      @for__2("city") String city,
                                                      @for__2("district") String district,
                                                      @for__2("jobType") String jobType,
                                                      @for__2("keyword") String keyword,
                                                      @for__2("type") int type,
                                                      @for__2("pageNum") int pageNum,
                                                      @for__2("pageSize") int pageSize);

        /**
         * Sends no caller id, unlike getAllOrders, which takes the same filters plus id.
         * orderType, pageNum and pageSize are primitives and always go out. The coordinates are
         * boxed and may be null.
         */
        @break_("api/helper/getServicesByJobType.json")
        @new__2
        if__2<baseModel<ServicesByJobType>> getServicesByJobType(
                @for__2("appToken") String appToken,
                @for__2("jobType") String jobType,
                @for__2("cropsType") String cropsType,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("orderType") int orderType,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude
        );

        //获取备注选项
        @break_("api/helper/getRemarkKeys.json")
        @new__2
        if__2<baseModel<RemarkKeys>> getRemarkKeys(@for__2("appToken") String appToken,
                                                  @for__2("type") int type,
                                                  @for__2("jobType") String jobType);

        //获取服务的评价
        @break_("api/helper/getRemarksByServiceId.json")
        @new__2
        if__2<baseModel<RemarksByServiceId>> getRemarksByServiceId(@for__2("appToken") String appToken,
                                                                  @for__2("helperId") Long helperId,
                                                                  @for__2("keyword") String keyword,
                                                                  @for__2("pageNum") int pageNum,
                                                                  @for__2("pageSize") int pageSize,
                                                                  @for__2("serviceId") Long serviceId);

        //订单详情
        @break_("api/helper/getOrderDetails.json")
        @new__2
        if__2<baseModel<OrderDetails>> getOrderDetails(@for__2("appToken") String appToken,
                                                      @for__2("orderId") Long orderId,
                                                      @for__2("id") Long id);

        //获取天气
        @break_("api/helper/getWeather.json")
        @new__2
        if__2<baseModel<Weather>> getWeather(@for__2("appToken") String appToken,
                                            @for__2("cityId") String cityId);

        //绑定银行卡
        @break_("api/helper/addBank.json")
        @new__2
        if__2<baseModel<AddBank>> addBank(@for__2("appToken") String appToken,
                                         @for__2("id") long id,
                                         @for__2("owner") String owner,
                                         @for__2("bank") String bank,
                                         @for__2("type") int type,
                                         @for__2("cardNo") String cardNo,
                                         @for__2("phone") String phone,
                                         @for__2("idCardNo") String idCardNo,
                                         @for__2("subBank") String subBank
        );

        //提现绑定的银行卡
        @break_("api/helper/myBanks.json")
        @new__2
        if__2<baseModel<MyBanks>> myBanks(@for__2("appToken") String appToken,
                                         @for__2("id") long id,
                                         @for__2("type") int pageType,
                                         @for__2("orderType") int orderType
        );

        //提现绑定的银行卡（分页）
        @break_("api/helper/myBanks.json")
        @new__2
        if__2<baseModel<MyBanks>> myBanks(@for__2("appToken") String appToken,
                                         @for__2("id") long id,
                                         @for__2("type") int pageType,
                                         @for__2("orderType") int orderType,
                                         @for__2("pageNum") int pageNum,
                                         @for__2("pageSize") int pageSize
        );

        //创建交易
        @break_("api/helper/addTrade.json")
        @new__2
        if__2<baseModel<AddTrade>> addTrade(@for__2("appToken") String appToken,
                                           @for__2("type") int tradeType,
                                           @for__2("orderId") Long orderId,
                                           @for__2("money") Float money,
                                           @for__2("account") String account,
                                           @for__2("subject") String subject,
                                           @for__2("body") String body,
                                           @for__2("id") Long id);

        //创建交易（指定账户类型）
        @break_("api/helper/addTrade.json")
        @new__2
        if__2<baseModel<AddTrade>> addTrade(@for__2("appToken") String appToken,
                                           @for__2("accountType") int accountType,
                                           @for__2("type") int tradeType,
                                           @for__2("orderId") Long orderId,
                                           @for__2("money") Float money,
                                           @for__2("account") String account,
                                           @for__2("subject") String subject,
                                           @for__2("body") String body,
                                           @for__2("id") Long id);

        /**
         * Both ids are primitive longs here, while most other calls take boxed Long.
         */
        @break_("api/helper/deleteBank.json")
        @new__2
        if__2<baseModel> deleteBank(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("bankId") long bankId
        );

        /**
         * Looks up a trade by its string tradeNo, not by a numeric id. The result is an untyped
         * baseModel.
         */
        @break_("api/helper/checkTradeState.json")
        @new__2
        if__2<baseModel> checkTradeState(@for__2("appToken") String appToken,
                                        @for__2("tradeNo") String tradeNo
        );

        /**
         * Paged list of trades. getTradeDetails declares the same TradeRecord type for a single
         * trade.
         */
        @break_("api/helper/tradeRecord.json")
        @new__2
        if__2<baseModel<TradeRecord>> tradeRecord(@for__2("appToken") String appToken,
                                                 @for__2("id") Long id,
                                                 @for__2("pageNum") int pageNum,
                                                 @for__2("pageSize") int pageSize);

        /**
         * Keyed by tradeId alone with no caller id. Declares the same TradeRecord type as the
         * paged list.
         */
        @break_("api/helper/getTradeDetails.json")
        @new__2
        if__2<baseModel<TradeRecord>> getTradeDetails(@for__2("appToken") String appToken,
                                                     @for__2("tradeId") Long tradeId);

        //初始化地块
        @break_("api/helper/initFarmland.json")
        @new__2
        if__2<baseModel<Farmland>> initFarmland(
                @for__2("appToken") String appToken);

        //提交作业面积
        @break_("api/helper/updateOrder.json")
        @new__2
        if__2<baseModel> updateOrder(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId,
                @for__2("updatePrice") Double updatePrice,
                @for__2("updateArea") Double updateArea,
                @for__2("updateHelperNum") Integer updateHelperNum,
                @for__2("updateJobDays") Integer updateJobDays
        );

        //用户确认修改订单
        @break_("api/helper/confirmUpdateOrder.json")
        @new__2
        if__2<baseModel> confirmUpdateOrder(@for__2("appToken") String appToken,
                                           @for__2("id") Long id,
                                           @for__2("orderId") Long orderId
        );

        /**
         * Takes the same fields in the same order as confirmUpdateOrder, so the two calls are
         * interchangeable at the call site. Picking the wrong one compiles without complaint.
         */
        @break_("api/helper/rejectUpdateOrder.json")
        @new__2
        if__2<baseModel> rejectUpdateOrder(@for__2("appToken") String appToken,
                                          @for__2("id") Long id,
                                          @for__2("orderId") Long orderId);

        /**
         * Sends the order id and token only, with no caller id. The key order is orderId first,
         * unlike most calls that put id first.
         */
        @break_("api/helper/comfirmCancelation.json")
        @new__2
        if__2<baseModel> comfirmCancelation(@for__2("appToken") String appToken,
                                           @for__2("orderId") Long orderId
        );

        /**
         * All farmlands travel as one string under the key farmlands, not as separate fields.
         */
        @break_("api/helper/saveFarmlands.json")
        @new__2
        if__2<baseModel> saveFarmlands(@for__2("appToken") String appToken,
                                      @for__2("farmlands") String farmlands
        );

        /**
         * Same path and keys as saveFarmlands, but declared with a different set of annotations
         * and without the second annotation every other method carries. The two keys are written
         * here and in saveFarmlands, so a rename on one side does not reach the other.
         */
        @try__2("api/helper/saveFarmlands.json")
        if__2<baseModel> saveFarmlan(@float_("appToken") String appToken,
                                    @float_("farmlands") String farmlands
        );

        //获取版本更新
        @break_("api/helper/appVersion.json")
        @new__2
        if__2<baseModel<Update>> appVersion(@for__2("appToken") String appToken,
                                           @for__2("appVersion") String appVersion,
                                           @for__2("type") int type
        );

        /**
         * Sends only the token and id.
         */
        @break_("api/helper/updateMallProductChangeState.json")
        @new__2
        if__2<baseModel> updateMallProductChangeState(@for__2("appToken") String appToken,
                                                     @for__2("id") Long id
        );

        /**
         * Same two fields as updateMallProductChangeState above, returning MallChange.
         */
        @break_("api/helper/getMallProductsByChangeState.json")
        @new__2
        if__2<baseModel<MallChange>> getMallProductsByChangeState(@for__2("appToken") String appToken,
                                                                 @for__2("id") Long id
        );

        //获取设备类型
        @break_("api/helper/getEquipmentTypes.json")
        @new__2
        if__2<baseModel<EquipmentType>> getEquipmentTypes(
                @for__2("appToken") String appToken);

        /**
         * Declares the same EquipmentType result as getEquipmentTypes, so both responses must fit
         * that one type.
         */
        @break_("api/helper/getEquipmentCategories.json")
        @new__2
        if__2<baseModel<EquipmentType>> getEquipmentCategories(
                @for__2("appToken") String appToken);

        /**
         * Both ids are primitive longs, so a value of 0 is sent when the caller has none.
         */
        @break_("api/helper/getEquipmentDetails.json")
        @new__2
        if__2<baseModel<MachineDetail>> getEquipmentDetails(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("equipmentId") long equipmentId
        );

        //获取设备型号
        @break_("api/helper/getEquipmentModels.json")
        @new__2
        if__2<baseModel<EquipmentModel>> getEquipmentModels(
                @for__2("appToken") String appToken,
                @for__2("type") String type,
                @for__2("brand") String brand
        );

        /**
         * The Java parameter is named id, but it is sent under the key brandId.
         */
        @break_("api/helper/getEquipmentImages.json")
        @new__2
        if__2<baseModel<EquipmentPic>> getEquipmentImages(
                @for__2("appToken") String appToken,
                @for__2("brandId") long id);

        //保存服务
        @break_("api/helper/saveService.json")
        @new__2
        if__2<baseModel<ServiceId>> saveServices(@for__2("appToken") String appToken,
                                                @for__2("id") long id,
                                                @for__2("serviceId") Long serviceId,
                                                @for__2("name") String name,
                                                @for__2("jobType") String jobType,
                                                @for__2("cropsType") String cropsType,
                                                @for__2("minPrice") Double minPrice,
                                                @for__2("maxPrice") Double maxPrice,
                                                @for__2("equipments") String equipments,
                                                @for__2("equipmentIds") String equipmentIds,
                                                @for__2("serviceSites") String serviceSites,
                                                @for__2("serviceSiteIds") String serviceSiteIds,
                                                @for__2("serviceType") String serviceType);

        /**
         * Removes a service by serviceId for the caller id. Both ids are boxed.
         */
        @break_("api/helper/deleteService.json")
        @new__2
        if__2<baseModel> deleteService(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("serviceId") Long serviceId);

        //获取设备品牌
        @break_("api/helper/getEquipmentBrands.json")
        @new__2
        if__2<baseModel<EquipmentBrand>> getEquipmentBrands(
                @for__2("appToken") String appToken,
                @for__2("categoryId") long mainCategoryId);

        //删除服务点
        @break_("api/helper/deleteServiceSite.json")
        @new__2
        if__2<baseModel> deleteServiceSite(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("serviceSiteId") long serviceSiteId);

        //初始化订单下单页面的数据
        @break_("api/helper/initOrder.json")
        @new__2
        if__2<baseModel<OrderInfo>> getOrderInfo(
                @for__2("appToken") String appToken

        );

        //控制订单下单方式
        @break_("api/helper/helperFlag.json")
        @new__2
        if__2<baseModel<HelpFlag>> helperFlag(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        //创建订单
        @break_("api/helper/saveOrder.json")
        @new__2
        if__2<baseModel<Remark>> saveOrder(
                @for__2("appToken") String appToken,
                @for__2("payType") int payType,
                @for__2("cropsType") String cropsType,
                @for__2("jobType") String jobType,
                @for__2("farmerId") Long farmerId,
                @for__2("terrain") String terrain,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("address") String address,
                @for__2("area") Float area,
                @for__2("price") Float price,
                @for__2("totalPrice") Float totalPrice,
                @for__2("contactPhone") String contactPhone,
                @for__2("serviceId") Long serviceId,
                @for__2("jobDate") String jobDate,
                @for__2("longitude") Double lng,
                @for__2("latitude") Double lat,
                @for__2("contactName") String contactName

        );

        //创建订单
        @break_("api/helper/saveOrder.json")
        @new__2
        if__2<baseModel<Remark>> saveOrder(
                @for__2("appToken") String appToken,
                @for__2("payType") int payType,
                @for__2("cropsType") String cropsType,
                @for__2("jobType") String jobType,
                @for__2("farmerId") Long farmerId,
                @for__2("terrain") String terrain,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("address") String address,
                @for__2("area") Float area,
                @for__2("price") Float price,
                @for__2("totalPrice") Float totalPrice,
                @for__2("contactPhone") String contactPhone,
                @for__2("jobDate") String jobDate,
                @for__2("longitude") Double lng,
                @for__2("latitude") Double lat,
                @for__2("contactName") String contactName

        );

        /**
         * Sends helperId and farmerId with no caller id. Both are boxed Long.
         */
        @break_("api/helper/getHelperDetails.json")
        @new__2
        if__2<baseModel<HelperDetails>> getHelperDetails(
                @for__2("appToken") String appToken,
                @for__2("helperId") Long helperId,
                @for__2("farmerId") Long farmerId);


        /**
         * List form of grabOrderList. orderType is a boxed Integer and may be null, while type,
         * pageNum and pageSize are primitives and always sent.
         */
        @break_("api/helper/grabOrderList.json")
        @new__2
        if__2<baseModel<GrabOrder>> grabListOrder(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("longitude") double lng,
                @for__2("latitude") double lat,
                @for__2("type") int type,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("jobType") String jobType,
                @for__2("orderType") Integer orderType,
                @for__2("keyword") String keyword,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize


        );


        /**
         * Same path as grabListOrder but a map form. It sends a bounding box (minLng, maxLng,
         * minLat, maxLat) and zoom in place of the region, keyword and paging keys. The four
         * bounds are adjacent doubles, so swapping two of them at a call site still compiles.
         */
        @break_("api/helper/grabOrderList.json")
        @new__2
        if__2<baseModel<GrabOrder>> grabMapOrder(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("longitude") double lng,
                @for__2("latitude") double lat,
                @for__2("minLng") double minLng,
                @for__2("maxLng") double maxLng,
                @for__2("minLat") double minLat,
                @for__2("maxLat") double maxLat,
                @for__2("zoom") double zoom,
                @for__2("type") int type,
                @for__2("jobType") String jobType


        );

        /**
         * Takes orderId before id, both primitive longs. Swapping the two still compiles.
         */
        @break_("api/helper/grabOrder.json")
        @new__2
        if__2<baseModel> grabOrder(
                @for__2("appToken") String appToken,
                @for__2("orderId") long orderId,
                @for__2("id") long id
        );


        /**
         * Declares the same GetAllOrders result as getAllOrders. Coordinates are primitives here
         * and always sent.
         */
        @break_("api/helper/grabSearch.json")
        @new__2
        if__2<baseModel<GetAllOrders>> grabSearch(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("keyword") String keyword,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * Calls the myGroups path while the method is named myHelpers. This overload sends no
         * orderType.
         */
        @break_("api/helper/myGroups.json")
        @new__2
        if__2<baseModel<MyHelpers>> myHelpers(

                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize,
                @for__2("keyword") String keyword
        );

        /**
         * Same path and keys as the overload above, plus orderType as a primitive int, so it is
         * always sent.
         */
        @break_("api/helper/myGroups.json")
        @new__2
        if__2<baseModel<MyHelpers>> myHelpers(

                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize,
                @for__2("keyword") String keyword,
                @for__2("orderType") int orderType
        );

        //获取平台热门搜索
        @break_("api/helper/getHotSearch.json")
        @new__2
        if__2<baseModel<Hot>> getHotSearch(@for__2("appToken") String appToken
        );

        /**
         * Declares the same MyHelpers result as myHelpers but uses a separate search path. pageNum
         * and pageSize come after keyword here.
         */
        @break_("api/helper/helperSearch.json")
        @new__2
        if__2<baseModel<MyHelpers>> helperSearch(@for__2("appToken") String appToken,
                                                @for__2("id") Long id,
                                                @for__2("keyword") String keyword,
                                                @for__2("pageNum") int pageNum,
                                                @for__2("pageSize") int pageSize);

        //删除服务商
        @break_("api/helper/deleteGroup.json")
        @new__2
        if__2<baseModel> deleteHelper(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("helperId") Long helperId
        );

        //服务商
        @break_("api/helper/saveGroup.json")
        @new__2
        if__2<baseModel<SaveHelper>> saveHelper(

                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("name") String name,
                @for__2("phone") String phone,
                @for__2("password") String password,
                @for__2("pwd") String pwd,
                @for__2("idCardNo") String idCardNo);

        //服务商
        @break_("api/helper/saveGroup.json")
        @new__2
        if__2<baseModel<SaveHelper>> saveHelper(

                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("helperId") Long helperId,
                @for__2("name") String name,
                @for__2("phone") String phone,
                @for__2("password") String password,
                @for__2("pwd") String pwd,
                @for__2("idCardNo") String idCardNo);


        //注册服务商
        @break_("api/helper/registerHelper.json")
        @new__2
        if__2<baseModel> registerHelper(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("name") String name,
                @for__2("idCardNo") String idCardNo,
                @for__2("idCardPic1") String idCardPic1,
                @for__2("idCardPic2") String idCardPic2,
                @for__2("serviceTypes") String serviceTypes
        );

        /**
         * Same path as checkCode, but declares a Login result and adds name and address fields.
         * checkCode returns an untyped baseModel for the same path.
         */
        @break_("api/helper/register.json")
        @new__2
        if__2<baseModel<Login>> register(
                @for__2("appToken") String appToken,
                @for__2("phone") String phone,
                @for__2("password") String password,
                @for__2("checkCode") String checkCode,
                @for__2("deviceToken") String deviceToken,
                @for__2("type") int type,
                @for__2("name") String name,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("street") String street,
                @for__2("address") String address,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude
        );

        /**
         * isAssigned and isHidden are primitive booleans and always sent, false by default. The
         * declared result is OrderManagement.
         */
        @break_("api/helper/myOrders.json")
        @new__2
        if__2<baseModel<OrderManagement>> myOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("type") int type,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize,
                @for__2("isAssigned") boolean isAssigned,
                @for__2("isHidden") boolean isHidden,
                @for__2("keyword") String keyword);

        /**
         * Declares MyOrders as the result, a different type from the OrderManagement that myOrders
         * declares.
         */
        @break_("api/helper/orderSearch.json")
        @new__2
        if__2<baseModel<MyOrders>> orderSearch(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("keyword") String keyword,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * The equipment numbers travel as one string under the key equipments.
         */
        @break_("api/helper/saveEquipmentNums.json")
        @new__2
        if__2<baseModel> saveEquipmentNums(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("equipments") String equipments
        );

        /**
         * The Java parameter is serviceType, but it is sent under the key type. It is boxed and
         * may be null.
         */
        @break_("api/helper/initData.json")
        @new__2
        if__2<baseModel<InitData>> initData(
                @for__2("appToken") String appToken,
                @for__2("type") Integer serviceType

        );


        /**
         * Returns AutoResult. name and account are both strings and adjacent, so swapping them
         * still compiles.
         */
        @break_("api/helper/importEquipments.json")
        @new__2
        if__2<baseModel<AutoResult>> importEquipments(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("name") String name,
                @for__2("account") String account);

        /**
         * Paged list for the caller id.
         */
        @break_("api/helper/myFavorites.json")
        @new__2
        if__2<baseModel<MyFavorites>> myFavorites(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize);

        /**
         * Same fields in the same order as cancelCollection. Only the path tells the two apart.
         */
        @break_("api/helper/addCollection.json")
        @new__2
        if__2<baseModel> addCollection(
                @for__2("appToken") String appToken,
                @for__2("helperId") Long helperId,
                @for__2("farmerId") Long farmerId
        );

        /**
         * Mirror of addCollection with the same helperId and farmerId pair.
         */
        @break_("api/helper/cancelCollection.json")
        @new__2
        if__2<baseModel> cancelCollection(
                @for__2("appToken") String appToken,
                @for__2("helperId") Long helperId,
                @for__2("farmerId") Long farmerId
        );


        /**
         * Both ids are primitive longs.
         */
        @break_("api/helper/deleteCombineOrder.json")
        @new__2
        if__2<baseModel> deleteCombineOrder(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("combineOrderId") long combineOrderId);

        /**
         * Same path as deleteFlightlog. The method name differs from that one only in letter case.
         * This one sends several ids as one string under flightIds instead of a single flightId,
         * so the two are not interchangeable.
         */
        @break_("api/helper/deleteFlightLog.json")
        @new__2
        if__2<baseModel> deleteflightlog(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id,
                @for__2("flightIds") String flightIds);




        /**
         * The coordinates are primitive doubles and always sent alongside the farmer id.
         */
        @break_("api/helper/getFarmerDetails.json")
        @new__2
        if__2<baseModel<Farmer>> getFarmerDetails(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("farmerId") Long farmerId,
                @for__2("longitude") double longitude,
                @for__2("latitude") double latitude);

        /**
         * This overload sends id, and it is the last parameter. name comes before the coordinates
         * here.
         */
        @break_("api/helper/saveFarmland.json")
        @new__2
        if__2<baseModel> saveFarmland(
                @for__2("appToken") String appToken,
                @for__2("cropsType") String cropsType,
                @for__2("terrain") String terrain,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("address") String address,
                @for__2("area") Float area,
                @for__2("farmerId") Long farmerId,
                @for__2("name") String name,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude,
                @for__2("id") Long id);

        /**
         * This overload sends no id, and name comes after the coordinates, the reverse of the
         * overload above. Switching a call between the two means reordering the arguments, not
         * just adding or dropping id.
         */
        @break_("api/helper/saveFarmland.json")
        @new__2
        if__2<baseModel> saveFarmland(
                @for__2("appToken") String appToken,
                @for__2("cropsType") String cropsType,
                @for__2("terrain") String terrain,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("address") String address,
                @for__2("area") Float area,
                @for__2("farmerId") Long farmerId,
                @for__2("longitude") Double longitude,
                @for__2("latitude") Double latitude,
                @for__2("name") String name
        );


        /**
         * Sends only farmlandId and the token, with no caller id.
         */
        @break_("api/helper/deleteFarmland.json")
        @new__2
        if__2<baseModel> deleteFarmland(
                @for__2("appToken") String appToken,
                @for__2("farmlandId") Long farmlandId);

        /**
         * type, pageNum and pageSize are adjacent ints, so swapping them at a call site still
         * compiles.
         */
        @break_("api/helper/getFarmerRate.json")
        @new__2
        if__2<baseModel<MyRate>> getFarmerRate(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("farmerId") Long farmerId,
                @for__2("type") int type,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * isEquipmentRepaired is a primitive boolean and always sent, false by default.
         */
        @break_("api/helper/setEquipmentRepaired.json")
        @new__2
        if__2<baseModel> setEquipmentRepaired(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("isEquipmentRepaired") boolean isEquipmentRepaired);

        /**
         * number is a primitive int, so 0 goes out when the caller has no count.
         */
        @break_("api/helper/addEquipmentUnits.json")
        @new__2
        if__2<baseModel> addEquipmentUnits(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("equipmentId") long equipmentId,
                @for__2("number") int number
        );

        /**
         * Sends the token and caller id.
         */
        @break_("api/helper/myEquipments.json")
        @new__2
        if__2<baseModel<MyEquipment>> myEquipments(
                @for__2("appToken") String appToken,
                @for__2("id") Long id
        );

        /**
         * Same fields as myEquipments, returning MyEquipmentUnit.
         */
        @break_("api/helper/myEquipmentUnits.json")
        @new__2
        if__2<baseModel<MyEquipmentUnit>> myEquipmentUnits(
                @for__2("appToken") String appToken,
                @for__2("id") Long id
        );

        /**
         * equipmentUnitId is a primitive long, and name is sent as given.
         */
        @break_("api/helper/renameEquipmentUnit.json")
        @new__2
        if__2<baseModel> renameEquipmentUnit(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("equipmentUnitId") long equipmentUnitId,
                @for__2("name") String name
        );

        /**
         * groupId comes before equipmentUnitId. unbindEquipmentUnit uses the same order but boxed
         * Long types.
         */
        @break_("api/helper/assignEquipmentUnit.json")
        @new__2
        if__2<baseModel> assignEquipmentUnit(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("groupId") long groupId,
                @for__2("equipmentUnitId") long equipmentUnitId
        );

        /**
         * orderId and helperId are adjacent primitive longs, so swapping them still compiles.
         */
        @break_("api/helper/assign.json")
        @new__2
        if__2<baseModel> assign(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("orderId") long orderId,
                @for__2("helperId") long helperId
        );


        /**
         * The Java parameter is helperId, but it is sent under the key groupId. isHidden is a
         * primitive boolean and always sent.
         */
        @break_("api/helper/groupOrders.json")
        @new__2
        if__2<baseModel<GroupOrder>> groupOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("groupId") Long helperId,
                @for__2("type") int type,
                @for__2("keyword") String keyword,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize,
                @for__2("isHidden") boolean isHidden
        );

        /**
         * Sends no rateType or type. The overload below adds both.
         */
        @break_("api/helper/myRate.json")
        @new__2
        if__2<baseModel<MyRate>> myRate(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * rateType and type are adjacent ints in that order, so swapping them at a call site still
         * compiles and sends each under the other's key.
         */
        @break_("api/helper/myRate.json")
        @new__2
        if__2<baseModel<MyRate>> myRate(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("rateType") int rateType,
                @for__2("type") int type,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * state is a primitive int and always sent.
         */
        @break_("api/helper/myMallOrders.json")
        @new__2
        if__2<baseModel<MyMallOrders>> myMallOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("state") int state,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * Same path, keys, order and result as showFlightLogs. The two differ only in the letter
         * case of the method name.
         */
        @break_("api/helper/showFlightLogs.json")
        @new__2
        if__2<baseModel<FlightLog>> showFlightlog(
                @for__2("appToken") String appToken,
                @for__2("orderId") Long orderId,
                @for__2("id") Long id);

        /**
         * Sends the token and caller id only.
         */
        @break_("api/helper/statisticsAll.json")
        @new__2
        if__2<baseModel<StatisticsAll>> statisticsAll(
                @for__2("appToken") String appToken,
                @for__2("id") Long id);

        /**
         * The Java parameters oderId and orderState are sent under the keys mallOrderId and
         * mallOrderState.
         */
        @break_("api/helper/updateMallOrderState.json")
        @new__2
        if__2<baseModel> updateMallOrderState(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("mallOrderId") Long oderId,
                @for__2("mallOrderState") int orderState);

        /**
         * Mirror of assignEquipmentUnit with the same key order, but the ids are boxed Long and
         * may be null.
         */
        @break_("api/helper/unbindEquipmentUnit.json")
        @new__2
        if__2<baseModel> unbindEquipmentUnit(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("groupId") Long groupId,
                @for__2("equipmentUnitId") Long equipmentUnitId);

        /**
         * Takes formulationId before orderId, the reverse of bindOrderFormulation. Both are Long,
         * so a call copied from the bind method compiles but swaps the two ids.
         */
        @break_("api/helper/unbindOrderFormulation.json")
        @new__2
        if__2<baseModel> unbindOrderFormulation(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId,
                @for__2("orderId") Long orderId);

        /**
         * Paged orders for one formulation. The page number parameter is named i but is sent under
         * the key pageNum.
         */
        @break_("api/helper/getFormulationBindOrders.json")
        @new__2
        if__2<baseModel<MappingOrder>> getFormulationBindOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("formulationId") Long formulationId,
                @for__2("pageNum") int i,
                @for__2("pageSize") int pageSize);


        /**
         * Paged orders for one land. The page number parameter is named i but is sent under the
         * key pageNum.
         */
        @break_("api/helper/getMappingBindOrders.json")
        @new__2
        if__2<baseModel<MappingOrder>> getMappingBindOrders(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("landId") Long landId,
                @for__2("pageNum") int i,
                @for__2("pageSize") int pageSize);

        /**
         * Sends id before orderId, both boxed.
         */
        @break_("api/helper/getOrderLandDetails.json")
        @new__2
        if__2<baseModel<OrderLandDetail>> getOrderLandDetails(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("orderId") Long orderId);

        /**
         * Sends only the token and a primitive caller id, returning Center.
         */
        @break_("api/helper/getCombineOrderMapCenter.json")
        @new__2
        if__2<baseModel<Center>> getCombineOrderMapCenter(
                @for__2("appToken") String appToken,
                @for__2("id") long id);

        /**
         * Same path as getCombineOrders but a map form. The parameters lng1, lng2, lat1 and lat2
         * are sent as minLng, maxLng, minLat and maxLat. All are adjacent doubles, so a swapped
         * pair still compiles. It sends zoom and no paging keys.
         */
        @break_("api/helper/getCombineOrders.json")
        @new__2
        if__2<baseModel<SpellOrders>> getCombineMapOrders(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("keyword") String keyword,
                @for__2("province") String province,
                @for__2("city") String city,
                @for__2("district") String district,
                @for__2("minLng") double lng1,
                @for__2("maxLng") double lng2,
                @for__2("minLat") double lat1,
                @for__2("maxLat") double lat2,
                @for__2("zoom") double zoom,
                @for__2("type") int type,
                @for__2("jobType") String jobType
        );

        /**
         * Unlike getCombineOrders, sends no type key. keyword comes after jobType.
         */
        @break_("api/helper/myCombineOrders.json")
        @new__2
        if__2<baseModel<SpellOrders>> getMyCombineOrders(@for__2("appToken") String appToken,
                                                        @for__2("id") long id,
                                                        @for__2("province") String province,
                                                        @for__2("city") String city,
                                                        @for__2("district") String district,
                                                        @for__2("jobType") String jobType,
                                                        @for__2("keyword") String keyword,
                                                        @for__2("pageNum") int pageNum,
                                                        @for__2("pageSize") int pageSize);

        //获取商品列表
        @break_("mall/api/product/list.json")
        @new__2
        if__2<baseModel<List<MallDetail>>> mallproductlist(
                @for__2("appToken") String appToken,
                @for__2("helperId") long id
        );

        //获取商品详情
        @break_("mall/api/product/details.json")
        @new__2
        if__2<baseModel<MallDetail>> mallproductdetails(
                @for__2("appToken") String appToken,
                @for__2("helperId") long id,
                @for__2("productId") long productId
        );

        //下单
        @break_("mall/api/order/create.json")
        @new__2
        if__2<baseModel<String>> mallordercreate(
                @for__2("agentPhone") String agentPhone,
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("price") double price,
                @for__2("productId") long productId,
                @for__2("productItemId") long productItemId,
                @for__2("quantity") int quantity,
                @for__2("receiverProvince") String receiverProvince,
                @for__2("receiverCity") String receiverCity,
                @for__2("receiverDistrict") String receiverDistrict,
                @for__2("receiverStreet") String receiverStreet,
                @for__2("receiverAddress") String receiverAddress,
                @for__2("receiverName") String receiverName,
                @for__2("receiverPhone") String receiverPhone,
                @for__2("totalPrice") double totalPrice

        );


        //获取佣金记录
        @break_("mall/api/trade/commissions.json")
        @new__2
        if__2<baseModel<MallWithdrawBean>> mallcommissions(
                @for__2("appToken") String appToken,
                @for__2("helperId") long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        //获取商城订单列表
        @break_("mall/api/order/list.json")
        @new__2
        if__2<baseModel<List<MallOrder>>> mallorderlist(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId
        );

        //获取商城订单详情
        @break_("mall/api/order/details.json")
        @new__2
        if__2<baseModel<MallOrder>> mallorderdetails(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("orderId") long orderId
        );

        //确认商城订单
        @break_("mall/api/order/confirm.json")
        @new__2
        if__2<baseModel> mallorderconfirm(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("orderId") long orderId
        );

        //创建商城交易
        @break_("mall/api/trade/create.json")
        @new__2
        if__2<baseModel<MallTrade>> malltradecreate(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("account") String account,
                @for__2("accountType") int accountType,
                @for__2("money") double money,
                @for__2("subject") String subject,
                @for__2("body") String body,
                @for__2("terminalType") int terminalType,
                @for__2("type") int paytype,
                @for__2("orderId") long orderId
        );

        //取消商城订单
        @break_("mall/api/order/cancel.json")
        @new__2
        if__2<baseModel> mallordercancel(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("orderId") long orderId
        );

        //重新支付
        @break_("mall/api/trade/repay.json")
        @new__2
        if__2<baseModel<MallTrade>> malltraderepay(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId,
                @for__2("tradeId") long tradeId
        );

        //商城提现
        @break_("mall/api/trade/withdraw.json")
        @new__2
        if__2<baseModel> mallwithdraw(
                @for__2("appToken") String appToken,
                @for__2("helperId") long helperId
        );

        /**
         * combineOrderId is a boxed Long and may be null. All other ids and the coordinates and
         * area are primitives and always sent. serviceDate goes out as a string.
         */
        @break_("api/helper/saveCombineOrder.json")
        @new__2
        if__2<baseModel> saveCombineOrder(@for__2("appToken") String appToken,
                                         @for__2("id") long id,
                                         @for__2("combineOrderId") Long combineOrderId,
                                         @for__2("contactName") String contactName,
                                         @for__2("contactPhone") String contactPhone,
                                         @for__2("province") String province,
                                         @for__2("city") String city,
                                         @for__2("district") String district,
                                         @for__2("street") String street,
                                         @for__2("address") String address,
                                         @for__2("longitude") double lng,
                                         @for__2("latitude") double lat,
                                         @for__2("jobType") String jobType,
                                         @for__2("cropsType") String cropsType,
                                         @for__2("serviceArea") double serviceArea,
                                         @for__2("serviceDate") String serviceDate
        );

        //初始化交易
        @break_("api/helper/initTrade.json")
        @new__2
        if__2<baseModel> initTrade(
                @for__2("appToken") String appToken,
                @for__2("id") Long id
        );

        /**
         * Paged list of the caller's services.
         */
        @break_("api/helper/myServices.json")
        @new__2
        if__2<baseModel<MyService>> myServices(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("pageNum") int pageNum,
                @for__2("pageSize") int pageSize
        );

        /**
         * Both ids are primitive longs.
         */
        @break_("api/helper/deleteEquipmentUnit.json")
        @new__2
        if__2<baseModel> deleteEquipmentUnit(
                @for__2("appToken") String appToken,
                @for__2("id") long id,
                @for__2("equipmentUnitId") long equipmentUnitId
        );

        /**
         * Sends id before groupId, both boxed Long.
         */
        @break_("api/helper/getGroupDetails.json")
        @new__2
        if__2<baseModel<Groupdetail>> getGroupDetails(
                @for__2("appToken") String appToken,
                @for__2("id") Long id,
                @for__2("groupId") Long groupId);
}
