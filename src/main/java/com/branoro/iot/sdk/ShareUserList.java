package com.branoro.iot.sdk;

import java.util.List;

/**
 * The users the appliances are shared with (appliance/share/user/list).
 */
public class ShareUserList {
    public List<ShareUser> list;

    public class ShareUser {
        public String applianceId;
        public String userId;
        public String account;
        public String nickName;
        public String status;
    }
}
