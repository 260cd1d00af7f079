package com.example.mideaoem.api;

import android.content.Context;
import android.content.Intent;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.api.response.dehumidification.DeHumiB5ResponseHandler;
import com.example.mideaoem.api.response.humidification.HumiB5ResponseHandler;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.api.shareperference.MSharePerference;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.data.DataBodyQueryBFive;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.interfaces.CommandC0Response;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideaoem.model.DeHumiFunctions;
import com.example.mideaoem.model.HumiFunctions;

/**
 * The app's appliance api: update checks, the appliances' capability (B5) queries and the
 * functions of a unit.
 */
public class XPGApplianceApi extends BaseAPI {
    private static XPGApplianceApi instance;
    private final SecurityBuilder securityBuilder;

    private XPGApplianceApi(SecurityBuilder securityBuilder) {
        this.securityBuilder = securityBuilder;
    }

    public static synchronized XPGApplianceApi getInstance(SecurityBuilder securityBuilder) {
        if (instance == null) {
            instance = new XPGApplianceApi(securityBuilder);
        }
        return instance;
    }

    // --- Capability (B5) queries of the home page, a unit's type chosen by hand, session loss ---
    // The key is the appliance id with the page's two-letter suffix ("ac", "c3", "dh", "hu"); the
    // answer is kept under it, and used when the appliance later gives no capability answer.

    /** Server codes that mean the session is gone. */
    private static final int[] SESSION_LOST_CODES = {3106, 3204, 3205, 4353};

    public void QueryB5ForAc(String key, MSharePerference perference, CommandC0Response response) {
        queryCmdB5(key, (byte) 0xAC, perference, response);
    }

    public void QueryB5ForATW(String key, MSharePerference perference, CommandC0Response response) {
        queryCmdB5(key, (byte) 0xC3, perference, response);
    }

    private void queryCmdB5(final String key, byte type, final MSharePerference perference, final CommandC0Response response) {
        sendB5Query(key, type, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                CmdB5 b5 = parseB5(reply, new CmdB5());
                if (b5 != null) {
                    perference.updateObject(key, b5);
                } else {
                    Object kept = perference.getObject(key);
                    b5 = kept instanceof CmdB5 ? (CmdB5) kept : null;
                }
                response.notifyData(b5);
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                response.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    public void QueryB5ForDehumi(final String key, final MSharePerference perference, final DeHumiB5ResponseHandler handler) {
        sendB5Query(key, (byte) 0xA1, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                CmdB5 parser = new CmdB5();
                parser.hasAutoClearHumidity = false;
                parser.nestCheck = false;
                parser.nestNeedChange = false;
                DeHumiFunctions funcs = null;
                if (parseB5(reply, parser) != null) {
                    funcs = new DeHumiFunctions();
                    funcs.AutoDehumi = parser.hasAutoClearHumidity;
                    funcs.DirtyFilter = parser.nestCheck || parser.nestNeedChange;
                    perference.updateObject(key, funcs);
                } else if (perference.getObject(key) instanceof DeHumiFunctions) {
                    funcs = (DeHumiFunctions) perference.getObject(key);
                }
                handler.getDeHumiFuncs(new BaseMessage(0, ""), funcs, FactoryDataBody.printHexString(reply));
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                handler.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    public void QueryB5ForHumi(final String key, final MSharePerference perference, final HumiB5ResponseHandler handler) {
        sendB5Query(key, (byte) 0xFD, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                HumiFunctions funcs = null;
                if (parseB5(reply, new CmdB5()) != null) {
                    funcs = new HumiFunctions();
                    perference.updateObject(key, funcs);
                } else if (perference.getObject(key) instanceof HumiFunctions) {
                    funcs = (HumiFunctions) perference.getObject(key);
                }
                handler.getHumiFuncs(new BaseMessage(0, ""), funcs, FactoryDataBody.printHexString(reply));
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                handler.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    private static void sendB5Query(String key, byte type, MSmartDataCallback<byte[]> callback) {
        MSmartUserDeviceManager manager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
        manager.sendDeviceData(key.substring(0, key.length() - 2), new DataBodyQueryBFive(type).toBytes(), callback);
    }

    /** The parser filled from a B5 reply frame (body type at [10]), or null for any other reply. */
    private static CmdB5 parseB5(byte[] reply, CmdB5 parser) {
        if (reply == null || reply.length < 13 || reply[10] != (byte) 0xB5) {
            return null;
        }
        return (CmdB5) parser.getDeviceBean(reply);
    }

    /** The cloud's own code when the SDK carries one, else the SDK's. */
    private static int serverCode(MSmartErrorMessage error) {
        return error.getSubErrorCode() != 0 ? error.getSubErrorCode() : error.getErrorCode();
    }

    /**
     * The capabilities of an air conditioner that gives no B5 answer, from the type the user
     * picked (CmdB5.COLD_AC, COLDHOT_AC, HOT_AC, COLD_AC_SUB); kept under its "ac" key.
     */
    public CmdB5 setFunctions(ApplianceInfo info, int hotcold, MSharePerference perference) {
        CmdB5 b5 = new CmdB5();
        b5.hotcold = hotcold;
        if (hotcold == CmdB5.COLD_AC) {
            b5.toOnlyCool();
        } else if (hotcold == CmdB5.HOT_AC) {
            b5.toOnlyHot();
        } else if (hotcold == CmdB5.COLD_AC_SUB) {
            b5.toSubCool();
        } else {
            b5.toAllEnable();
        }
        perference.updateObject(info.getApplianceId() + "ac", b5);
        return b5;
    }

    /** A lost session sends the user to the sign-in page, closing the pages above it. */
    public void sessionInvalid(int errorCode, Context context, Class<?> loginClass) {
        for (int code : SESSION_LOST_CODES) {
            if (code == errorCode) {
                Intent intent = new Intent(context, loginClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
