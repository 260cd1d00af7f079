/*
 * Builds Java objects from org.json data by reflection, matching JSON keys to the declared field
 * names of the target class. parseObject fills one object and calls itself for nested objects and
 * parseList for arrays; parseList calls parseObject for each element. The enclosing instance is
 * passed down both ways, so inner-class values can be built with it as their outer object. Scalars
 * are parsed from their string form according to the field's type.
 */
package com.branoro.iot.sdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class JsonParser {

    /**
     * Creates an instance of clazz and sets each declared field whose name is a key in json;
     * missing keys keep their defaults. A '$' in the name of a non-static class marks an inner class: its first
     * declared constructor gets an outer instance, either classTemp when its class matches the
     * outer name, or one made with the outer class's no-arg constructor.
     */
    public static <T> T parseObject(JSONObject json, Class<T> clazz, T classTemp) throws ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException, JSONException {
        // An inner class is recognised by a '$' in its binary name and no static modifier; static
        // nested classes take the plain no-arg path.
        boolean b = clazz.getName().lastIndexOf("$") != -1 && !Modifier.isStatic(clazz.getModifiers());
        T t;
        if (b) {
            //是内部类
            Constructor<?>[] constructors = clazz.getDeclaredConstructors();
            // Relies on the first declared constructor taking the outer instance as its only
            // argument.
            Constructor<?> constructor = constructors[0];
            constructor.setAccessible(true);
            String s = clazz.getName();
            int i = s.lastIndexOf("$");
            String substring = s.substring(0, i);
            if (classTemp != null && classTemp.getClass().getName().equals(substring)) {

                t = (T) constructor.newInstance(classTemp);
            } else {
                // Otherwise a fresh outer object is made from the outer class name, which needs an
                // accessible no-arg constructor.
                Class<?> aClass = Class.forName(substring);
                Object o = aClass.newInstance();
                t = (T) constructor.newInstance(o);
            }
        } else {
            t = clazz.newInstance();
        }
        // Only fields declared on clazz itself are filled; inherited fields stay at their
        // defaults.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            String key = field.getName();
            Class classType = field.getType();
            Type type = field.getGenericType();
            Type[] arr = null;
            Class classListType = null;
            if (type instanceof ParameterizedType) {
                arr = ((ParameterizedType) type).getActualTypeArguments();
                if (arr != null && arr.length == 1) {
                    // The single type argument is cast to Class, so a field such as List<List<X>>
                    // or List<?> throws ClassCastException; fields with zero or several type
                    // arguments leave it null.
                    classListType = (Class) arr[0];
                }
            }
            Object o = null;
            if (json.has(key) && !json.isNull(key)) {
                // The branch is chosen by the value's type: an object parses a nested object, an array a
                // list, anything else a scalar by field type. Unsupported types are logged and the
                // field is left unset.
                String value = json.get(key).toString();
                if (json.get(key) instanceof JSONObject) {
                    JSONObject obj = json.getJSONObject(key);
                    // The current object t is passed as the template, so a nested inner-class
                    // field is built with t as its outer instance.
                    o = parseObject(obj, classType, t);

                } else if (json.get(key) instanceof JSONArray) {
                    JSONArray array = json.getJSONArray(key);
                    o = parseList(array, classListType, t);
                } else {
                    if (classType == String.class) {
                        o = value;
                    } else if (classType == int.class || classType == Integer.class) {
                        // Parsing uses the value's text, so e.g. 3.7 for an int field throws
                        // NumberFormatException, while any text other than "true" in any case
                        // gives false for a boolean.
                        o = Integer.parseInt(value);
                    } else if (classType == float.class || classType == Float.class) {
                        o = Float.parseFloat(value);
                    } else if (classType == double.class || classType == Double.class) {
                        o = Double.parseDouble(value);
                    } else if (classType == boolean.class || classType == Boolean.class) {
                        o = Boolean.parseBoolean(value);
                    } else if (classType == long.class || classType == Long.class) {
                        o = Long.parseLong(value);
                    } else if (classType == BigDecimal.class) {
                        o = new BigDecimal(value);
                    } else if (classType == BigInteger.class) {
                        o = new BigInteger(value);
                    } else {
                        Logger.error("JsonParse", "no support classType : " + classType);
                    }

                }
                if (o != null) {
                    field.setAccessible(true);
                    field.set(t, o);
                }
            }
        }
        return t;
    }

    public static <T> List<T> parseList(JSONArray json, Class<T> clazz, T objTemp) throws ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException, JSONException {
        // A null or empty array gives null, not an empty list.
        List<T> list = null;
        if (json != null && json.length() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                // Every element must be a JSON object; an array of scalars throws JSONException
                // here.
                JSONObject objItem = json.getJSONObject(i);
                T obj = parseObject(objItem, clazz, objTemp);
                if (obj != null) {
                    list.add(obj);
                }
            }
        }
        return list;
    }
}
