/*
 * Static helpers for text and small file tasks. Their main job is turning numeric error codes,
 * given directly or read from an error object's sub-code, into localized text through the static
 * App.context, which must be set before any lookup. Other helpers put drawable images in place of
 * numbered placeholders in a string, check whether a string is an email address, test strings for
 * emptiness and read the device's time zone name. The file helpers run in one chain: saveFile
 * picks a folder, makeRootDirectory and makeFilePath create the folder and log file, and
 * writeToSDFile appends the text, logging I/O failures instead of throwing them.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import com.branoro.ai.aircondition.activities.App;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the two fields are final constants, so calls do not affect one
 * another. The exception is saveFile, where every call appends to the same log file.
 */
public class StringUtils {

    /**
     * Template for image placeholders: the letters NO are replaced by a 1-based position, so the
     * first image's marker is {1#pic}, the second {2#pic} and the tenth {10#pic}. Text passed to
     * formatStrImage must contain these exact markers.
     */
    public static final String PIC_INDEX = "{NO#pic}";

    // 设置字符串中的图片
    public static SpannableString formatStrImage(Context context, String str, int... resources) {
        // Spans are laid over the text, so the placeholder characters stay in the string and each
        // ImageSpan draws its drawable in their place. With no resource ids, the text comes back
        // with no spans.
        SpannableString spannableString = new SpannableString(str);
        // A varargs call with no ids passes an empty array, which skips the loop; the null check
        // covers a caller that passes a null array explicitly.
        if (resources != null && resources.length > 0) {
            // Positions start at 1 and follow the order of the ids, so the first id fills {1#pic},
            // the second {2#pic}, and so on.
            int index = 1;
            for (int i : resources) {
                // Replacing NO builds the marker for this position: index 3 gives {3#pic}, seven
                // characters long, while index 12 gives {12#pic}, eight characters long.
                String picStr = PIC_INDEX.replace("NO", index + "");
                // indexOf finds only the first occurrence, so a marker repeated in the text gets
                // an image only at its first place. The marker must be present, because a missing
                // one gives -1 and setSpan rejects a negative start with an
                // IndexOutOfBoundsException.
                int startIndex = str.indexOf(picStr);
                // The span covers exactly the marker, from its start to start plus its length;
                // with {1#pic} at offset 5 that is characters 5 up to 12. INCLUSIVE_EXCLUSIVE
                // matters only if the text is later edited: text inserted at the start joins the
                // span, but text inserted at the end does not.
                spannableString.setSpan(new ImageSpan(context, i), startIndex, startIndex + picStr.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Advanced after each id so the next resource looks for the next marker number.
                index++;
            }
        }
        return spannableString;
    }

    /**
     * Accepts a local part of letters, digits, underscore, hyphen and dot, then @. The host is
     * either one or more labels of letters, digits and hyphen each ending in a dot, or an opening
     * bracket followed by three 1-3 digit groups each ending in a dot. A final part of 2 to 4
     * letters or 1 to 3 digits follows, then an optional closing bracket. A host with labels mail.
     * and example. and final part com matches. A final part of five or more letters, or a plus
     * sign in the local part, does not.
     */
    public static final String EMAIL_REGEX = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";


    /**
     * The whole string must match, because matches() is used rather than find(), so leading or
     * trailing spaces make it fail. The pattern is compiled again on every call and nothing is
     * kept between calls.
     */
    public static boolean isEmail(String str) {
        Pattern regex = Pattern.compile(EMAIL_REGEX);
        Matcher matcher = regex.matcher(str);
        return matcher.matches();
    }

    /**
     * A null message is read as code 0, which has no case in errorCodeToString and so produces the
     * default text, the same text code 4106 gets.
     */
    public static String handleErrorMessage(MSmartErrorMessage errorMessage) {

        int errorCode = 0;
        if (errorMessage != null) {
            // Only the sub-error code is used. A message whose sub-code is 0 or has no case gets
            // the default text.
            errorCode = errorMessage.getSubErrorCode();
        }
        return errorCodeToString(errorCode);
    }

    /**
     * Maps a code to user-facing text with one switch. Most cases read the string resource that
     * carries the same number, using the static App.context, which must be non-null when this
     * runs. A code added to the resources shows its own text only once it has a case here; until
     * then it falls to the default.
     */
    public static String errorCodeToString(int errorCode) {
        // Every branch below overwrites this value, so it can still be empty after the switch only
        // when the chosen resource itself is an empty string.
        String errorMessage = "";

        // Case order has no effect on matching, so the entries placed out of sequence further down
        // behave exactly like the ones in order.
        switch (errorCode) {
            case 1001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1001);
                break;
            case 1002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1002);
                break;
            case 1003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1003);
                break;
            case 1004:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1004);
                break;
            case 1005:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1005);
                break;
            case 1006:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1006);
                break;
            case 1007:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1007);
                break;
            case 1008:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1008);
                break;
            case 1009:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1009);
                break;
            case 1010:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1010);
                break;
            case 1101:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1101);
                break;
            case 1102:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1102);
                break;
            case 2001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_2001);
                break;
            case 3001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3001);
                break;
            case 3002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3002);
                break;
            case 3003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3003);
                break;
            case 3004:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3004);
                break;
            case 3005:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3005);
                break;
            case 3006:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3006);
                break;
            case 3007:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3007);
                break;
            case 3008:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3008);
                break;
            case 3009:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3009);
                break;
            case 3101:
                // 3101 reads the 3007 resource, so editing that string changes the message for
                // both codes.
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3007);
                break;
            case 3102:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3102);
                break;
            case 3103:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3103);
                break;
            case 3104:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3104);
                break;
            case 3105:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3105);
                break;
            case 3106:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3106);
                break;
            case 3107:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3107);
                break;
            case 3201:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3201);
                break;
            case 3202:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3202);
                break;
            case 3203:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3203);
                break;
            case 3204:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3204);
                break;
            case 3205:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3205);
                break;
            case 3206:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3206);
                break;
            case 3207:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3207);
                break;
            case 3208:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3208);
                break;
            case 3209:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3209);
                break;
            case 3210:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3210);
                break;
            case 3211:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3211);
                break;
            case 3212:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3212);
                break;
            case 3213:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3213);
                break;
            case 3214:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3214);
                break;
            case 3215:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3215);
                break;
            case 3216:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3216);
                break;
            case 3217:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3217);
                break;
            case 3218:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3218);
                break;
            case 3219:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3219);
                break;
            case 3220:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3220);
                break;
            case 3225:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3225);
                break;
            // Out of numeric order but matched the same way. 3124 shows the 3201 text, so the two
            // codes share one message.
            case 3124:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3201);
                break;
            case 3302:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3302);
                break;
            case 3303:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3303);
                break;
            case 3304:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3304);
                break;
            case 3305:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3305);
                break;
            case 3306:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3306);
                break;
            case 3307:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3307);
                break;
            case 3308:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3308);
                break;
            case 3309:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3309);
                break;
            case 3310:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3310);
                break;
            case 3311:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3311);
                break;
            case 3312:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3312);
                break;
            case 3313:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3313);
                break;
            case 3314:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_3314);
                break;
            case 4001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4001);
                break;
            case 4002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4002);
                break;
            case 4003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4003);
                break;
            case 4010:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4010);
                break;
            case 4011:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4011);
                break;
            case 4012:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4012);
                break;
            case 4018:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4018);
                break;
            case 4019:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4019);
                break;
            case 4020:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4020);
                break;
            case 4025:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4025);
                break;
            case 4026:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4026);
                break;
            case 4027:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4027);
                break;
            case 4028:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4028);
                break;
            case 4029:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4029);
                break;
            case 4030:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4030);
                break;
            case 4031:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4031);
                break;
            case 4032:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4032);
                break;
            case 4033:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4033);
                break;
            case 4034:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4034);
                break;
            case 4035:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4035);
                break;
            case 4036:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4036);
                break;
            case 4038:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4038);
                break;
            case 4039:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4039);
                break;
            case 4040:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4040);
                break;
            case 4041:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4041);
                break;
            case 4042:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4042);
                break;
            case 4043:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4043);
                break;
            case 4044:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4044);
                break;
            case 4045:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4045);
                break;
            case 4046:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4046);
                break;
            case 4047:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4047);
                break;
            case 4048:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4048);
                break;
            case 4049:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4049);
                break;
            case 4050:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4050);
                break;
            case 4051:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4051);
                break;
            case 4052:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4052);
                break;
            case 4053:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4053);
                break;
            case 4054:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4054);
                break;
            case 4055:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4055);
                break;
            case 4056:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4056);
                break;
            case 4057:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4057);
                break;
            case 4058:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4058);
                break;
            case 4059:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4059);
                break;
            case 4060:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4060);
                break;
            case 4061:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4061);
                break;
            case 4062:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4062);
                break;
            case 4063:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4063);
                break;
            case 4064:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4064);
                break;
            case 4065:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4065);
                break;
            case 4066:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4066);
                break;
            case 4067:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4067);
                break;
            case 4068:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4068);
                break;
            case 4069:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4069);
                break;
            case 4070:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4070);
                break;
            case 4071:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4071);
                break;
            case 4072:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4072);
                break;
            case 4073:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4073);
                break;
            case 4074:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4074);
                break;
            case 4075:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4075);
                break;
            case 4076:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4076);
                break;
            case 4099:
                // The only branch that returns fixed English text instead of a resource, so this
                // message is the same in every app language.
                errorMessage = "Unable to verify account, please log in again";
                break;
            case 4101:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4101);
                break;
            // Placed after 4101, yet it is matched like any other case and reads its own 4077
            // resource.
            case 4077:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4077);
                break;
            case 4102:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4102);
                break;
            case 4103:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4103);
                break;
            case 4104:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4104);
                break;
            case 4105:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4105);
                break;
            case 4106:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4106);
                break;
            case 4107:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4107);
                break;
            case 4108:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4108);
                break;
            case 4109:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4109);
                break;
            case 4110:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4110);
                break;
            case 4111:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4111);
                break;
            case 4112:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4112);
                break;
            case 4113:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4113);
                break;
            case 4114:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4114);
                break;
            case 4115:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4115);
                break;
            case 4116:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4116);
                break;

            case 5001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_5001);
                break;
            case 5002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_5002);
                break;
            case 5003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_5003);
                break;

            case 6000:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6000);
                break;
            case 6001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6001);
                break;
            case 6002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6002);
                break;
            case 6003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6003);
                break;
            case 6004:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6004);
                break;
            case 6005:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6005);
                break;
            case 6006:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6006);
                break;
            case 6007:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6007);
                break;
            case 6008:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6008);
                break;
            case 6009:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6009);
                break;
            case 6010:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6010);
                break;
            case 6011:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6011);
                break;
            case 6012:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6012);
                break;
            case 6013:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6013);
                break;
            case 6014:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6014);
                break;
            case 6015:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6015);
                break;
            case 6016:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6016);
                break;
            case 6017:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6017);
                break;

            case 6101:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6101);
                break;
            case 6102:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6102);
                break;

            case 6103:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6103);
                break;

            case 6104:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6104);
                break;

            case 6105:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6105);
                break;

            case 6106:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6106);
                break;

            case 6107:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6107);
                break;

            case 6108:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6108);
                break;

            case 6109:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6109);
                break;

            case 6110:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6110);
                break;
            case 6111:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6111);
                break;

            case 6112:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6112);
                break;

            case 6113:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6113);
                break;

            case 6114:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6114);
                break;

            case 6118:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_6118);
                break;

            case 7000:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7000);
                break;
            case 7001:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7001);
                break;
            case 7002:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7002);
                break;
            case 7003:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7003);
                break;
            case 7004:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7004);
                break;
            case 7005:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7005);
                break;
            case 7006:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7006);
                break;
            case 7007:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7007);
                break;
            case 7008:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7008);
                break;
            case 7009:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7009);
                break;
            case 7010:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7010);
                break;
            case 7011:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7011);
                break;
            case 7012:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7012);
                break;
            case 7013:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7013);
                break;
            case 7014:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7014);
                break;
            case 7015:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7015);
                break;
            case 7016:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7016);
                break;
            case 7017:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7017);
                break;
            case 7018:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7018);
                break;
            case 7019:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7019);
                break;
            case 7020:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7020);
                break;
            case 7021:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_7021);
                break;
            // 9999 reuses the 1001 resource, so both codes show the same message.
            case 9999:
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_1001);
                break;
            // Also reached by code 0, which handleErrorMessage passes for a null message, and by
            // gaps in the numbering such as 4004, 4037 or 6115.
            default:
                // unknown codes fall back to the generic 4106 message
                errorMessage = App.context.getResources().getString(R.string.smart_code_error_4106);
                break;
        }

        // Turns an empty resource string into the code itself. For code 4050 with empty text, the
        // caller gets "4050" instead of a blank message.
        if (errorMessage.equals("")) {
            errorMessage = Integer.toString(errorCode);
        }

        return errorMessage;

    }


    /**
     * True for any string with at least one character, including whitespace such as a single
     * space. For every input it returns the opposite of isNullorEmpty.
     */
    public static boolean isNotEmpty(String str) {
        return null != str && str.length() > 0;
    }

    /**
     * Null and zero-length strings count as empty; a string of spaces does not. The null test runs
     * first, and the equals call on the literal would also give false for null.
     */
    public static boolean isNullorEmpty(String str) {
        return str == null || "".equals(str);

    }

    /**
     * Returns the short standard-time name in the default locale. Because the first argument is
     * false, the daylight name is never used, so a zone with summer time reports its standard
     * abbreviation all year. Where no abbreviation is known, the name takes a GMT offset form such
     * as GMT+08:00.
     */
    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }


    /**
     * Appends str to connect_log.txt inside a fixed folder, creating the folder and file on first
     * use. Each call adds to the end, so earlier entries are kept and nothing here limits the
     * file's size. Failures while creating or writing are logged or printed rather than thrown;
     * the exception is a null str, which writeToSDFile does not catch.
     */
    public static void saveFile(String str) {
        String folderPath = "";
        // When external storage is mounted, the folder goes under its root; otherwise it goes
        // under the download cache directory. Both paths end in a separator, which makeFilePath
        // relies on when it appends the file name.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            folderPath = Environment.getExternalStorageDirectory().toString() + File.separator + "MideaOEM" + File.separator;
        } else {
            folderPath = Environment.getDownloadCacheDirectory().toString() + File.separator + "MideaOEM" + File.separator;
        }
        // The folder must exist before the file can be made. makeFilePath calls makeRootDirectory
        // again, so a second attempt happens there.
        makeRootDirectory(folderPath);

        // makeFilePath returns a File object even when creation fails. writeToSDFile then checks
        // that the file exists, so a failed creation ends with nothing written and no error
        // raised.
        File savePath = makeFilePath(folderPath, "connect_log.txt");
        writeToSDFile(savePath, str);

    }

    /**
     * Creates a single folder level with mkdir, so the parent directory must already exist. An
     * existing folder is left alone. A false result from mkdir is not reported, and exceptions are
     * only logged at info level under the tag error:.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * Joins filePath and fileName with no separator, so filePath must end in one: /x/logs/ and
     * a.txt give /x/logs/a.txt, while /x/logs would give /x/logsa.txt. The folder is ensured
     * first, then an empty file is created only if none exists, so an existing log keeps its
     * contents.
     */
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            // The File object is built before any I/O, so it is returned even when createNewFile
            // throws, for example because the folder is missing. Callers must test exists()
            // instead of relying on a null result.
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Opens the file in append mode, so each call writes str after the bytes already there.
     * Nothing is written when file is null or does not exist. The text is encoded with the
     * platform default charset through getBytes().
     */
    public static void writeToSDFile(File file, String str) {
        FileOutputStream output = null;
        try {
            // The existence check stops FileOutputStream from creating the file here, leaving
            // creation to makeFilePath.
            if (file != null && file.exists()) {
                    output = new FileOutputStream(file,true);
                    // Only IOException is caught, so a null str throws a NullPointerException from
                    // getBytes() out of this method after the stream is opened. The finally block
                    // still closes the stream.
                    output.write(str.getBytes());
                    output.flush();
                }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is null when the file was skipped or the constructor failed, so close
            // runs only on a stream that was opened. A failure in close is printed and otherwise
            // ignored.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
