package com.branoro.iot.sdk;

import android.text.TextUtils;

import java.util.List;

/**
 * <b>appliance</b>相关
 * <p>
 * 设备相关接口，提供设备绑定、分享、删除、Lua文件信息、设备SecureToken，基础数据透传。
 * </p>
 */
public class ApplianceService extends BaseService implements ApplianceApi {

    /**
     * 获取Lua文件信息
     * <p>
     * lua接口，下载设备的Lua脚本信息
     * </p>
     *
     * @param applianceMFCode   设备厂商标识
     * @param applianceType     MSmart协议中的设备类型
     * @param brand             设备型号
     * @param applianceSN       设备SN
     * @param dataVersionString 未使用，版本固定传0
     * @path /appliance/protocol/lua/luaGet
     * @return Lua脚本信息
     * @description return {@link LuaScriptInfo} object.
     * @see LuaScriptInfo
     */
    public ApiCall<LuaScriptInfo> getLuaScript(
            String applianceMFCode,
            String applianceType,
            String brand,
            String applianceSN,
            String dataVersionString) {
        // Every call in this class pairs a form request with a converter for the result type and
        // sends it as POST.
        ApiRequest apiRequest = buildLuaGetRequest(
                applianceMFCode,
                applianceType,
                brand,
                applianceSN,
                dataVersionString);

        ResponseConverter<LuaScriptInfo> converter = new ResponseConverter<>(LuaScriptInfo.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 获取Lua文件信息的请求
     *
     * @param masterDeviceOrApplianceMFCode 设备厂商标识
     * @param applianceType                 MSmart协议中的设备类型
     * @param brand                         设备型号
     * @param cableLineSN                   设备SN
     * @param dataVersionString             未使用，版本固定传0
     * @return 请求
     */
    public ApiRequest buildLuaGetRequest(
            String masterDeviceOrApplianceMFCode,
            String applianceType,
            String brand,
            String cableLineSN,
            String dataVersionString) {

        // 请求path
        String append = "appliance/protocol/lua/luaGet";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // Null arguments produce no field, since addFormField drops null values.
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("appKey", appKey);
        apiRequest.addFormField("applianceMFCode", masterDeviceOrApplianceMFCode);
        apiRequest.addFormField("applianceType", applianceType);
        // The brand argument is sent under the modelNumber key.
        apiRequest.addFormField("modelNumber", brand);
        apiRequest.addFormField("applianceSn", cableLineSN);
        // Always "0". dataVersionString is accepted but never read.
        apiRequest.addFormField("version", "0");

        return apiRequest;
    }


    /**
     * 设备绑定接口
     * <p>
     * 绑定设备到用户
     * </p>
     *
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param des           设备描述
     * @param code          验证码
     * @param randomLength  动态二维码长度
     * @param lng           经度
     * @param lat           纬度
     * @path /appliance/user/bind
     * @meta location = lng, lat
     * @return 绑定结果
     * @description return {@link BindResult} object.
     * @see BindResult
     */
    public ApiCall<BindResult> bindApplianceWithLocation(
            String sn,
            String applianceName,
            String applianceType,
            String modelNumber,
            String des,
            String code,
            String randomLength,
            String lng,
            String lat) {
        // Starts from the user-bind form and adds the code, QR length and coordinates. Any of them
        // that is null is left out.
        ApiRequest apiRequest = buildUserBindRequest(
                sn, applianceName, applianceType, modelNumber, des);
        apiRequest.addFormField("verificationCode", code);
        apiRequest.addFormField("randomLength", randomLength);
        apiRequest.addFormField("lng", lng);
        apiRequest.addFormField("lat", lat);

        ResponseConverter<BindResult> converter = new ResponseConverter<>(BindResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }


    /**
     * 设备绑定接口
     * <p>
     * 绑定设备到用户
     * </p>
     *
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param des           设备描述
     * @path /appliance/user/bind
     * @return 绑定结果
     * @description return {@link BindResult} object.
     * @see BindResult
     */
    public ApiCall<BindResult> bindAppliance(
            String sn,
            String applianceName,
            String applianceType,
            String modelNumber,
            String des) {
        ApiRequest apiRequest = buildUserBindRequest(
                sn, applianceName, applianceType, modelNumber, des);

        ResponseConverter<BindResult> converter = new ResponseConverter<>(BindResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 绑定到用户
     *
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param des           设备描述
     * @return 请求
     */
    public ApiRequest buildUserBindRequest(String sn,
                                    String applianceName,
                                    String applianceType,
                                    String modelNumber,
                                    String des
    ) {
        // 请求path
        String append = "appliance/user/bind";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);

        // The raw sn is encrypted with the configured key and IV before it is sent as referSn.
        apiRequest.addFormField("referSn", SnResolver.encrypt(sn, config.getKey(), config.getIv()));
        apiRequest.addFormField("applianceName", applianceName);
        apiRequest.addFormField("applianceType", applianceType);
        // Empty modelNumber and des are left out here. addFormField alone would still send an
        // empty string.
        if (!TextUtils.isEmpty(modelNumber)) {
            apiRequest.addFormField("modelNumber", modelNumber);
        }
        if (!TextUtils.isEmpty(des)) {
            apiRequest.addFormField("applianceDes", des);
        }

        return apiRequest;
    }

    /**
     * 设备绑定接口
     * <p>
     * 绑定设备到用户
     * </p>
     *
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param des           设备描述
     * @param code          验证码
     * @param randomCode    验证码key
     * @path /appliance/user/bind
     * @return 绑定结果
     * @description return {@link BindResult} object.
     * @see BindResult
     */
    public ApiCall<BindResult> bindApplianceWithVerification(
            String sn,
            String applianceName,
            String applianceType,
            String modelNumber,
            String des,
            String code,
            String randomCode) {
        ApiRequest apiRequest = buildUserBindRequest(
                sn, applianceName, applianceType, modelNumber, des);
        // The verification pair is added on top of the shared user-bind fields.
        apiRequest.addFormField("verificationCode", code);
        apiRequest.addFormField("verificationCodeKey", randomCode);

        ResponseConverter<BindResult> converter = new ResponseConverter<>(BindResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 绑定home接口
     *
     * @param homeId        家庭ID
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param tsn           中转sn
     * @param verifyCodeKey 验证码key
     * @param verifyCode    验证码
     * @return 请求
     */
    public ApiRequest buildHomeBindRequest(String homeId,
                                    String sn,
                                    String applianceName,
                                    String applianceType,
                                    String modelNumber,
                                    String tsn,
                                    String verifyCodeKey,
                                    String verifyCode) {
        // 请求path
        String append = "appliance/home/bind";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);

        // Uses the same sn encryption as the user bind.
        apiRequest.addFormField("referSn", SnResolver.encrypt(sn, config.getKey(), config.getIv()));
        apiRequest.addFormField("homegroupId", homeId);
        apiRequest.addFormField("applianceName", applianceName);
        apiRequest.addFormField("applianceType", applianceType);
        // Unlike the user bind, this field and the ones below are sent even when empty. Only null
        // values are dropped.
        apiRequest.addFormField("modelNumber", modelNumber);
        apiRequest.addFormField("tsn", tsn);
        apiRequest.addFormField("verificationCode", verifyCode);
        apiRequest.addFormField("verificationCodeKey", verifyCodeKey);

        return apiRequest;
    }

    /**
     * 绑定家庭
     * <p>
     * 将设备关联到家庭
     * </p>
     *
     * @param homeId        家庭ID
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param tsn           中转sn
     * @param verifyCodeKey 验证码key
     * @param verifyCode    验证码
     * @path /appliance/home/bind
     * @description return {@link BindResult} object.
     */
    public ApiCall<BindResult> bindHomeAppliance(
            String homeId,
            String sn,
            String applianceName,
            String applianceType,
            String modelNumber,
            String tsn,
            String verifyCodeKey,
            String verifyCode) {
        ApiRequest apiRequest = buildHomeBindRequest(homeId, sn, applianceName, applianceType, modelNumber, tsn, verifyCodeKey, verifyCode);

        ResponseConverter<BindResult> converter = new ResponseConverter<>(BindResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 绑定家庭
     * <p>
     * 将设备关联到家庭
     * </p>
     *
     * @param homeId        家庭ID
     * @param sn            sn码
     * @param applianceName 设备名称
     * @param applianceType 设备类型
     * @param modelNumber   设备型号
     * @param tsn           中转sn
     * @param verifyCode    验证码
     * @param randomLength  动态二维码长度
     * @param lng           经度
     * @param lat           纬度
     * @path /appliance/home/bind
     * @description return {@link BindResult} object.
     * @meta location = lng, lat
     */
    public ApiCall<BindResult> bindHomeApplianceWithLocation(
            String homeId,
            String sn,
            String applianceName,
            String applianceType,
            String modelNumber,
            String tsn,
            String verifyCode,
            String randomLength,
            String lng,
            String lat) {
        // No verification key is passed, so verificationCodeKey is omitted from this form.
        ApiRequest apiRequest = buildHomeBindRequest(homeId, sn, applianceName, applianceType, modelNumber, tsn, null, verifyCode);
        apiRequest.addFormField("randomLength", randomLength);
        apiRequest.addFormField("lng", lng);
        apiRequest.addFormField("lat", lat);

        ResponseConverter<BindResult> converter = new ResponseConverter<>(BindResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 查询所有家庭列表
     * <p>
     * 从云端查询所有家庭列表
     * </p>
     *
     * @return 请求
     */
    public ApiRequest buildHomeListRequest() {
        // 请求path
        String append = "appliance/home/list/get";

        // 请求参数
        return createRequest(append);
    }

    /**
     * 查询已绑定设备
     *
     * @description 返回设备列表
     * @return return {@link ApplianceList} object.
     * @see ApplianceList
     * @path /appliance/list/get
     */
    public ApiCall<ApplianceList> getApplianceList(String homeId) {
        // If homeId is null, homegroupId is not sent.
        ApiRequest apiRequest = buildApplianceListRequest(homeId);

        ResponseConverter<ApplianceList> converter = new ResponseConverter<>(ApplianceList.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 查询设备列表的请求
     *
     * @return 请求
     */
    public ApiRequest buildApplianceListRequest(String homeId) {
        // 请求path
        String append = "appliance/list/get";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("homegroupId", homeId);
        return apiRequest;
    }

    /**
     * 设备获取SecureToken
     *
     * @param udpId 设备udpid
     * @path /iot/secure/getToken
     * @description return {@link TokenStore}.
     */
    public ApiCall<TokenStore> getSecureToken(
            String udpId) {
        ApiRequest apiRequest = buildSecureTokenRequest(udpId);
        ResponseConverter<TokenStore> converter = new ResponseConverter<>(TokenStore.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 设备获取SecureToken的请求
     *
     * @return 请求
     */
    public ApiRequest buildSecureTokenRequest(String udpId) {
        // 请求path
        String append = "iot/secure/getToken";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("udpid", udpId);
        return apiRequest;
    }

    /**
     * 云端透传数据
     * <p>
     * 这里的透传是透传到设备。
     * </p>
     *
     * @param order       透传数据
     * @param homeId      设备应用ID
     * @description return {@link TransparentResult}.
     * @return 透传结果
     * @path /appliance/transparent/send
     */
    public ApiCall<TransparentResult> sendTransparentOrder(
            String order,
            String homeId) {
        // The homeId argument becomes the udpId parameter and is sent as applianceId.
        ApiRequest apiRequest = buildTransparentSendRequest(
                order, homeId);

        ResponseConverter<TransparentResult> converter = new ResponseConverter<>(TransparentResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 透传数据的请求
     * <p>
     * 这里的透传是透传到设备。
     * </p>
     *
     * @param order       透传数据
     * @param udpId       设备应用ID
     * @return 请求
     */
    public ApiRequest buildTransparentSendRequest(
            String order,
            String udpId) {
        // 请求path
        String append = "appliance/transparent/send";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", udpId);
        apiRequest.addFormField("funId", "0000");// 透传接口，固定传0000
        apiRequest.addFormField("order", order);

        return apiRequest;
    }

    /**
     * <p>
     * 查询设备绑定信息
     * </p>
     *
     * @param applianceSn 设备ID
     * @description return {@link DeviceInfo2} object.
     * @path /appliance/info/bind/get
     */
    public ApiCall<DeviceInfo2> getBindInfo(String applianceSn) {
        ApiRequest apiRequest = buildBindInfoRequest(applianceSn);
        ResponseConverter<DeviceInfo2> converter = new ResponseConverter<>(DeviceInfo2.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 设备绑定信息查询的请求
     *
     * @return 请求
     */
    public ApiRequest buildBindInfoRequest(String applianceSn) {
        // 请求path
        String append = "appliance/info/bind/get";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceSn);
        return apiRequest;
    }


    /**
     * 查询设备固件升级信息
     *
     * @param applianceId 设备ID
     * @description return {@link DeviceUpdateInfo} object
     * @return 升级信息
     * @path /device/update/check
     */
    public ApiCall<DeviceUpdateInfo> checkDeviceUpdate(
            String applianceId) {
        ApiRequest apiRequest = buildDeviceUpdateCheckRequest(applianceId);
        ResponseConverter<DeviceUpdateInfo> converter = new ResponseConverter<>(DeviceUpdateInfo.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 检查设备升级信息的请求
     *
     * @return 请求
     */
    public ApiRequest buildDeviceUpdateCheckRequest(String campaignId) {
        // 请求path
        String append = "device/update/check";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // The campaignId argument is sent as applianceId.
        apiRequest.addFormField("applianceId", campaignId);
        return apiRequest;
    }

    /**
     * 删除设备
     *
     * @param applianceId 设备ID
     * @path /appliance/delete
     * @description void
     */
    public ApiCall<Void> deleteAppliance(String applianceId) {
        ApiRequest apiRequest = buildDeleteRequest(applianceId);

        // The Void converter is used by the calls that expect no result object: delete, unbind,
        // modify, share and confirm.
        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 删除设备的请求
     *
     * @param applianceId 设备ID
     * @return 请求
     */
    public ApiRequest buildDeleteRequest(String applianceId) {
        // 请求path
        String append = "appliance/delete";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);

        return apiRequest;
    }

    /**
     * 解绑设备
     *
     * @param applianceId 设备ID
     * @description void
     * @path /appliance/user/unbind
     */
    public ApiCall<Void> unbindAppliance(
            String applianceId) {
        ApiRequest apiRequest = buildUnbindRequest(applianceId);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 解绑设备的请求
     *
     * @param applianceId 设备ID
     * @return 请求
     */
    public ApiRequest buildUnbindRequest(String applianceId) {
        // 请求path
        String append = "appliance/user/unbind";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);

        return apiRequest;
    }


    /**
     * 修改绑定设备的信息
     *
     * @param applianceId   设备ID
     * @param applianceName 设备名称
     * @param des           设备描述，为空时不提交
     * @description void
     * @path appliance/info/modify
     */
    public ApiCall<Void> modifyAppliance(
            String applianceId,
            String applianceName,
            String des) {
        ApiRequest apiRequest = buildModifyInfoRequest(applianceId, applianceName, des);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 修改绑定设备的信息的请求
     *
     * @param applianceId   设备ID
     * @param applianceName 设备名称
     * @param des           设备描述，为空时不提交
     * @return 请求
     */
    public ApiRequest buildModifyInfoRequest(String applianceId, String applianceName, String des) {
        // 请求path
        String append = "appliance/info/modify";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);
        apiRequest.addFormField("applianceName", applianceName);
        if (!TextUtils.isEmpty(des)) {
            apiRequest.addFormField("applianceDes", des);
        }

        return apiRequest;
    }

    /**
     * 设备共享获取用户列表
     *
     * @param deviceIds 设备ID集合
     * @description 返回共享用户列表
     * @path /appliance/share/user/list
     */
    public ApiCall<ShareUserList> getShareUserList(
            List<String> deviceIds) {
        ApiRequest apiRequest = buildShareUserListRequest(deviceIds);

        ResponseConverter<ShareUserList> converter = new ResponseConverter<>(ShareUserList.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 共享用户列表的请求
     *
     * @param applianceIds 设备ID列表，以逗号拼接提交
     * @return 请求
     */
    public ApiRequest buildShareUserListRequest(List<String> applianceIds) {
        // 请求path
        String append = "appliance/share/user/list";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // Ids are joined with commas and the trailing comma is cut off, e.g. ["a", "b"] gives
        // "a,b".
        String applianceIdsString = "";
        for (String id : applianceIds) {
            applianceIdsString += id + ",";
        }
        // The list must be non-null and non-empty. An empty list makes substring(0, -1) throw.
        apiRequest.addFormField("applianceIds", applianceIdsString.substring(0, applianceIdsString.length() - 1));

        return apiRequest;
    }


    /**
     * 取消共享用户
     *
     * @param userId    用户ID
     * @param udpId     设备ID
     * @path /appliance/user/share/cancel
     * @description void
     */
    public ApiCall<Void> cancelShare(
            String userId,
            String udpId) {
        ApiRequest apiRequest = buildShareCancelRequest(userId, udpId);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 取消共享的请求
     *
     * @param userId 用户ID
     * @param udpId  设备ID
     * @return 请求
     */
    public ApiRequest buildShareCancelRequest(
            String userId,
            String udpId) {
        // 请求path
        String append = "appliance/user/share/cancel";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // Unlike the invite and apply requests, cancel also sends appId.
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("applianceId", udpId);
        apiRequest.addFormField("userId", userId);

        return apiRequest;
    }

    /**
     * 发送共享邀请
     *
     * @param userId    用户ID
     * @param applianceId 设备ID
     * @description void
     * @path /appliance/user/share/invite/send
     */
    public ApiCall<Void> sendShareInvite(
            String userId,
            String applianceId) {
        ApiRequest apiRequest = buildShareInviteRequest(userId, applianceId);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 共享邀请的请求
     *
     * @param userId    用户ID
     * @param applianceId 设备ID
     * @return 请求
     */
    public ApiRequest buildShareInviteRequest(String userId, String applianceId) {
        // 请求path
        String append = "appliance/user/share/invite/send";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);
        apiRequest.addFormField("userId", userId);

        return apiRequest;
    }

    /**
     * 发送共享申请
     *
     * @param udpId   设备ID
     * @param userId   用户ID
     * @description void
     * @path /appliance/user/share/request/send
     */
    public ApiCall<Void> sendShareRequest(
            String udpId,
            String userId) {
        ApiRequest apiRequest = buildShareApplyRequest(udpId, userId);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 共享申请的请求
     *
     * @param udpId   设备ID
     * @param userId 用户ID
     * @return 请求
     */
    public ApiRequest buildShareApplyRequest(String udpId, String userId) {
        // 请求path
        String append = "appliance/user/share/request/send";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", udpId);
        apiRequest.addFormField("userId", userId);

        return apiRequest;
    }


    /**
     * 回复共享邀请
     *
     * @param applianceId 设备ID
     * @param userId   用户ID
     * @param ifRead   为true时status传1，否则传2
     * @description void
     * @path /appliance/user/share/response
     */
    public ApiCall<Void> respondToShare(
            String applianceId,
            String userId,
            boolean ifRead) {
        ApiRequest apiRequest = buildShareResponseRequest(applianceId, userId, ifRead);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 共享回复的请求
     *
     * @param applianceId 设备ID
     * @param userId   用户ID
     * @param ifRead   为true时status传1，否则传2
     * @return 请求
     */
    public ApiRequest buildShareResponseRequest(String applianceId, String userId, boolean ifRead) {
        // 请求path
        String append = "appliance/user/share/response";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);
        apiRequest.addFormField("userId", userId);
        if (ifRead) {
            apiRequest.addFormField("status", "1");
        } else {
            apiRequest.addFormField("status", "2");
        }

        return apiRequest;
    }


    /**
     * 上传产品码
     *
     * @param sn    sn
     * @param file 产品码
     * @path /productcode/upload
     * @description void
     */
    public ApiCall<Void> uploadProductCode(
            String sn,
            String file) {
        ApiRequest apiRequest = buildProductCodeUploadRequest(sn, file);

        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 上传产品码的请求
     *
     * @param sn    sn
     * @param file 产品码
     * @return 请求
     */
    public ApiRequest buildProductCodeUploadRequest(String sn, String file) {
        // 请求path
        String append = "productcode/upload";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // The sn is encrypted and sent as applianceSn. The file argument is sent as text under
        // productCode.
        apiRequest.addFormField("appId", appId);
        apiRequest.addFormField("applianceSn", SnResolver.encrypt(sn, config.getKey(), config.getIv()));
        apiRequest.addFormField("productCode", file);

        return apiRequest;
    }


    /**
     * 2G设备绑定接口
     *
     * @param applianceSn sn码
     * @param homeId      家庭ID
     * @return 绑定结果
     * @description return {@link Bind2gResult} object.
     * @see Bind2gResult
     * @path /appliance/2g/bind
     */
    public ApiCall<Bind2gResult> bind2gAppliance(
            String applianceSn,
            String homeId) {
        ApiRequest apiRequest = build2gBindRequest(
                applianceSn, homeId);

        ResponseConverter<Bind2gResult> converter = new ResponseConverter<>(Bind2gResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 2G设备绑定的请求
     *
     * @param primaryDeviceSn sn码
     * @param homeKey         家庭ID
     * @return 请求
     */
    public ApiRequest build2gBindRequest(String primaryDeviceSn, String homeKey) {
        // 请求path
        String append = "appliance/2g/bind";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // The sn is encrypted before sending, and homeKey goes out as homegroupId.
        apiRequest.addFormField("applianceSn", SnResolver.encrypt(primaryDeviceSn, config.getKey(), config.getIv()));
        apiRequest.addFormField("homegroupId", homeKey);

        return apiRequest;
    }

    /**
     * 获取家庭列表
     *
     * @description return {@link HomeList}
     * @path /appliance/home/list/get
     */
    public ApiCall<HomeList> getHomeList() {
        ApiRequest apiRequest = buildHomeListRequest();
        ResponseConverter<HomeList> converter = new ResponseConverter<>(HomeList.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 获取用户列表
     *
     * @description return {@link UserList}
     * @path /appliance/user/list/get
     */
    public ApiCall<UserList> getUserList() {
        ApiRequest apiRequest = buildUserListRequest();
        ResponseConverter<UserList> converter = new ResponseConverter<>(UserList.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 用户列表查询的请求
     *
     * @return 请求
     */
    public ApiRequest buildUserListRequest() {
        // 请求path
        String append = "appliance/user/list/get";

        // 请求参数
        return createRequest(append);
    }

    /**
     * 获取设备类型列表
     *
     * @path /appliance/type/list/get
     * @description return {@link ApplianceTypeList}
     * @see ApplianceTypeList
     */
    public ApiCall<ApplianceTypeList> getApplianceTypes() {
        ApiRequest apiRequest = buildApplianceTypeListRequest();
        ResponseConverter<ApplianceTypeList> converter = new ResponseConverter<>(ApplianceTypeList.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    public ApiRequest buildApplianceTypeListRequest() {
        String append = "appliance/type/list/get";
        ApiRequest apiRequest = createRequest(append);
        // The filter is always the literal text "0xFF", sent as a string.
        apiRequest.addFormField("applianceType", "0xFF");
        return apiRequest;
    }

    /**
     * 查询设备AP是否存在
     *
     * @param applianceSn sn码，全为0时不加密
     * @param randomCode  随机码
     * @path /appliance/sn/apExists
     * @description return {@link ApExistsResult}
     */
    public ApiCall<ApExistsResult> checkApExists(String applianceSn, String randomCode) {
        ApiRequest apiRequest = buildApExistsRequest(applianceSn, randomCode);
        ResponseConverter<ApExistsResult> converter = new ResponseConverter<>(ApExistsResult.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    public ApiRequest buildApExistsRequest(String applianceSn, String randomCode) {
        String append = "appliance/sn/apExists";
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("appId", appId);
        // applianceSn must not be null. An sn made only of '0' characters, e.g. "000000", is sent
        // as is; any other sn is encrypted.
        if (applianceSn.replaceAll("0", "").equals("")) {
            apiRequest.addFormField("sn", applianceSn);
        } else {
            apiRequest.addFormField("sn", SnResolver.encrypt(applianceSn, config.getKey(), config.getIv()));
        }
        apiRequest.addFormField("randomCode", randomCode);
        return apiRequest;
    }

    /**
     * modelNumber is not put into the form. transmitData hands it to ApiCall separately.
     */
    public ApiRequest buildDataTransmitRequest(String modelNumber, String proType, String data) {
        String append = "app2base/data/transmit";
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("proType", proType);
        // The payload is encrypted with the same key and IV as the sn fields.
        apiRequest.addFormField("data", SnResolver.encrypt(data, config.getKey(), config.getIv()));
        return apiRequest;
    }

    /**
     * 透传数据到基础服务
     *
     * @param modelNumber 未提交到表单，交给ApiCall
     * @param proType     协议类型
     * @param data        数据，加密后提交
     * @path /app2base/data/transmit
     * @description return {@link TransmitResult}
     */
    public ApiCall<TransmitResult> transmitData(String modelNumber, String proType, String data) {
        ApiRequest apiRequest = buildDataTransmitRequest(modelNumber, proType, data);
        ResponseConverter<TransmitResult> converter = new ResponseConverter<>(TransmitResult.class);
        // This is the only call here that passes modelNumber to ApiCall as a fourth argument.
        return new ApiCall<>(apiRequest, converter, "POST", modelNumber);
    }

    /**
     * 请求WiFi版本更新的请求
     * <p>
     * 查询WiFi版本更新
     * </p>
     *
     * @return 请求
     */
    public final ApiRequest buildWifiUpdateCheckRequest(String version) {
        // 请求path
        String append = "appliance/wifi/update/check";

        // 请求参数
        ApiRequest apiRequest = createRequest(append);
        // A null version leaves wifiVersion out of the form.
        apiRequest.addFormField("wifiVersion", version);

        return apiRequest;
    }

    /**
     * 查询WiFi版本更新信息
     *
     * @param version 版本
     * @return 返回升级信息
     * @path /appliance/wifi/update/check
     */
    public ApiCall<UpgradeInfo> checkWifiUpdate(String version) {
        ApiRequest apiRequest = buildWifiUpdateCheckRequest(version);
        ResponseConverter<UpgradeInfo> converter = new ResponseConverter<>(UpgradeInfo.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }

    /**
     * 设备确认升级的请求
     *
     * @param applianceId 设备号
     * @param confirm     是否确认升级，确认传1，否则传2
     * @return 请求
     */
    public ApiRequest buildUpdateConfirmRequest(String applianceId, boolean confirm) {
        String append = "device/update/confirm";
        ApiRequest apiRequest = createRequest(append);
        apiRequest.addFormField("applianceId", applianceId);
        apiRequest.addFormField("confirm", confirm ? "1" : "2");
        return apiRequest;
    }

    /**
     * 设备确认升级接口
     *
     * @param applianceId 设备号
     * @param confirm 是否确认升级
     * @path /device/update/confirm
     * @description void
     */
    public ApiCall<Void> confirmUpdate(String applianceId, boolean confirm) {
        ApiRequest apiRequest = buildUpdateConfirmRequest(applianceId, confirm);
        ResponseConverter<Void> converter = new ResponseConverter<>(Void.class);
        return new ApiCall<>(apiRequest, converter, "POST");
    }
}
