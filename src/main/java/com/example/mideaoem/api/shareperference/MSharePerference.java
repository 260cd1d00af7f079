/*
 * Stores Serializable objects as Base64 text in the private preferences file "mshare_perference"
 * and reads them back. updateObject serializes an object with Java object streams, encodes the
 * bytes, and writes the text under the key. getObject decodes and deserializes it. Each
 * getInstance call builds a new view over the same file.
 */
package com.example.mideaoem.api.shareperference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects (an appliance's capabilities) under a key in the app's preferences.
 */
public class MSharePerference {
    private final SharedPreferences preferences;

    private MSharePerference(Context context) {
        // The application context is used, so the view does not hold on to the caller's context.
        preferences = context.getApplicationContext().getSharedPreferences("mshare_perference", Context.MODE_PRIVATE);
    }

    /** A view of the preferences of the context's application. */
    public static MSharePerference getInstance(Context context) {
        return new MSharePerference(context);
    }

    public void updateObject(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.close();
            // NO_WRAP must match the flag in getObject's decode. apply writes the change in the
            // background, and errors are only printed.
            preferences.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object kept under the key, or null. */
    public Object getObject(String key) {
        String text = preferences.getString(key, null);
        // A missing key gives null before any stream is opened.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
