/*
 * Stand-in registry of the appliances that exist on this machine, by appliance id.
 */
package com.branoro.stub.appliance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Appliances {
    private static final Map<String, Appliance> ALL = new ConcurrentHashMap<>();

    public static void add(Appliance appliance) {
        ALL.put(appliance.id, appliance);
    }

    public static Appliance get(String id) {
        return ALL.get(id);
    }

    public static void remove(String id) {
        ALL.remove(id);
    }

    public static void clear() {
        ALL.clear();
    }
}
