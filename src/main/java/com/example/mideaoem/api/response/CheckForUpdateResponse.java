package com.example.mideaoem.api.response;

import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.VersionInfo;

import java.util.List;

/**
 * Hears the versions of the app the cloud knows.
 */
public interface CheckForUpdateResponse {
    void getVersionList(BaseMessage baseMessage, List<VersionInfo> versionInfos);
}
