/*
 * Serializable list of entries, each holding a key, token and udpId.
 */
package com.branoro.iot.sdk;

import java.io.Serializable;
import java.util.List;

public class TokenStore implements Serializable {

    public class TokenEntry implements Serializable {
        public String key;
        public String token;
        public String udpId;
    }

    public List<TokenEntry> tokenlist;
}
