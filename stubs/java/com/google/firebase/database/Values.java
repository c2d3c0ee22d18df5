// Part of the Firebase Realtime Database stand-in (no firebase-database is served here): turns the values written
// into tree nodes (leaves and key-ordered maps) and tree nodes back into the values and classes read.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Double || v instanceof Long) {
            return v;
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        // Any other Number, Short or Byte among them, is cut to a long here; Firebase's own mapper
        // refuses those number types.
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        // Characters and enums become their toString text here, where Firebase's own mapper
        // rejects Character values and writes an enum by its name(), which differs when toString
        // is overridden.
        if (v instanceof Character || v instanceof Enum) {
            return v.toString();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // Keys are turned into text with String.valueOf here, where Firebase's own mapper
                // throws for a map whose keys are not Strings.
                put(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) {
                put(map, String.valueOf(i), list.get(i));
            }
        } else {
            for (Field f : v.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    put(map, f.getName(), get(f, v));
                }
            }
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                int skip = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
                if (skip > 0 && n.length() > skip && m.getParameterTypes().length == 0
                        && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                    String name = Character.toLowerCase(n.charAt(skip)) + n.substring(skip + 1);
                    if (!map.containsKey(name)) {
                        try {
                            put(map, name, m.invoke(v));
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(TreeMap<String, Object> map, String key, Object value) {
        Object t = toTree(value);
        if (t != null) {
            map.put(key, t);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static Object copy(Object node) {
        if (node instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return node;
    }

    static Object plain(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), plain(e.getValue()));
            }
            return out;
        }
        return node;
    }

    static <T> T as(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        if (type == Object.class || type == Map.class) {
            return (T) plain(node);
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            if (type == String.class ? !(node instanceof String) : !(node instanceof Boolean)) {
                throw new DatabaseException("Failed to convert " + node + " to " + type.getSimpleName());
            }
            return (T) node;
        }
        if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
            if (!(node instanceof Number)) {
                throw new DatabaseException("Failed to convert " + node + " to " + type.getSimpleName());
            }
            Number n = (Number) node;
            // A number too big for an int wraps without warning here (a Long of 4294967297 reads
            // as int 1), where Firebase's own mapper throws for a value outside the 32-bit range.
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
            return (T) Double.valueOf(n.doubleValue());
        }
        if (!(node instanceof Map)) {
            throw new DatabaseException("Failed to convert " + node + " to " + type.getName());
        }
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            T obj = c.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                if (!set(obj, e.getKey(), e.getValue()) && !type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("ClassMapper", "No setter/field for " + e.getKey() + " found on class " + type.getName());
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " cannot be read: " + e);
        }
    }

    private static boolean set(Object obj, String name, Object node) throws ReflectiveOperationException {
        for (Field f : obj.getClass().getFields()) {
            if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                f.set(obj, as(node, f.getType()));
                return true;
            }
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : obj.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                m.invoke(obj, as(node, m.getParameterTypes()[0]));
                return true;
            }
        }
        return false;
    }
}
