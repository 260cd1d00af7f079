/*
 * Stand-in for the cloud's console, where the appliances in a user's home are set up: it makes
 * appliance stand-ins and binds them to an account, and takes them on or offline; it also sets a
 * unit's state as its own remote or sensors would (the unit answers its next query from it). The phone
 * stand-in reaches it with its `cloud <path>?<query>` step.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.appliance.Appliance;
import com.branoro.stub.appliance.Appliances;
import com.branoro.stub.appliance.Dehumidifier;
import com.branoro.stub.appliance.HeatPump;
import com.branoro.stub.appliance.Humidifier;
import com.branoro.stub.cloud.CloudServer.CloudError;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ConsoleRoutes {
    static void register(CloudServer cloud) {
        // console/appliance/add?email=&type=0xAC|0xC3|0xA1|0xFD&id=&name=
        cloud.route("console/appliance/add", call -> {
            String userId = AccountRoutes.userIdOf(call.required("email"));
            if (userId == null) throw new CloudError(3101, "no such account");
            String id = call.required("id");
            String name = call.param("name") == null ? id : call.param("name");
            Appliance appliance;
            switch (call.required("type").toUpperCase()) {
                case "0XAC": appliance = new AirConditioner(id, "SN" + id, name); break;
                case "0XC3": appliance = new HeatPump(id, "SN" + id, name); break;
                case "0XA1": appliance = new Dehumidifier(id, "SN" + id, name); break;
                case "0XFD": appliance = new Humidifier(id, "SN" + id, name); break;
                default: throw new CloudError(1001, "unknown type");
            }
            DeviceRoutes.bind(userId, appliance);
            JSONObject result = new JSONObject();
            result.put("applianceId", id);
            result.put("userId", userId);
            return result;
        });
        // console/appliance/online?id=&online=true|false
        cloud.route("console/appliance/online", call -> {
            Appliance appliance = Appliances.get(call.required("id"));
            if (appliance == null) throw new CloudError(1102, "no such appliance");
            PushRoutes.setOnline(appliance, Boolean.parseBoolean(call.required("online")));
            return null;
        });
        // console/appliance/state?id=&<state>=<value>...: any state the unit keeps, by its field name
        // (power, mode, setTemperature, indoorTemperature, indoorHumidity or humidity, filterFull or
        // filterDirty, ...); answers the state the unit now holds.
        cloud.route("console/appliance/state", call -> {
            Appliance appliance = Appliances.get(call.required("id"));
            if (appliance == null) throw new CloudError(1102, "no such appliance");
            JSONObject state = new JSONObject();
            synchronized (appliance) {
                try {
                    for (String name : call.params.keySet()) {
                        if (name.equals("id")) continue;
                        Field field = stateField(appliance, name);
                        if (field == null) throw new CloudError(1001, "no state " + name);
                        String value = call.params.get(name);
                        Class<?> type = field.getType();
                        field.set(appliance, type == boolean.class ? (Object) Boolean.parseBoolean(value)
                                : type == int.class ? (Object) Integer.parseInt(value) : (Object) Double.parseDouble(value));
                    }
                    for (Field field : appliance.getClass().getFields()) {
                        if (isState(field)) state.put(field.getName(), field.get(appliance));
                    }
                } catch (NumberFormatException | IllegalAccessException e) {
                    throw new CloudError(1001, "bad value: " + e.getMessage());
                }
            }
            return state;
        });
    }

    /** The unit's public field of that name when it is state (changeable, below Appliance), else null. */
    private static Field stateField(Appliance appliance, String name) {
        try {
            Field field = appliance.getClass().getField(name);
            return isState(field) ? field : null;
        } catch (NoSuchFieldException notHere) {
            return null;
        }
    }

    private static boolean isState(Field field) {
        int mod = field.getModifiers();
        return field.getDeclaringClass() != Appliance.class && !Modifier.isFinal(mod) && !Modifier.isStatic(mod);
    }
}
