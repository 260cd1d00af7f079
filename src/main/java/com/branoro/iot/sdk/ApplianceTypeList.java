/*
 * Each entry pairs a type code with its name; ApplianceType is an inner, non-static class.
 */
package com.branoro.iot.sdk;

import java.util.List;

/**
 * The appliance types appliance/type/list/get lists.
 */
public class ApplianceTypeList {
    public List<ApplianceType> list;

    public class ApplianceType {
        public String type;
        public String name;
    }
}
