/*
 * Holds the users a listing returns; User is a non-static inner class, so each needs an enclosing
 * UserList.
 */
package com.branoro.iot.sdk;

import java.util.List;

/**
 * The users appliance/user/list/get lists.
 */
public class UserList {
    public List<User> list;

    public class User {
        public String userId;
        public String account;
        public String nickName;
        public String roleId;
    }
}
