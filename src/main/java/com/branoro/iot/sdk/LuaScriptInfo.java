package com.branoro.iot.sdk;

/**
 * The appliance's Lua script as appliance/protocol/lua/luaGet describes it.
 */
public class LuaScriptInfo {
    public String fileName;
    public String url;
    public String md5;
    public String version;
}
