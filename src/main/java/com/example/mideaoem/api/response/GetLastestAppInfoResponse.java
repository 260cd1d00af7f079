package com.example.mideaoem.api.response;

import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.AppInfo;

/**
 * Hears the newest version of the app and its download address.
 */
public interface GetLastestAppInfoResponse {
    void notifyData(BaseMessage baseMessage, AppInfo appInfo);
}
