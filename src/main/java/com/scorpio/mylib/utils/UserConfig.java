/*
 * Keeps Java-serialized objects, one file per key, in a userconfig folder under the app's files
 * directory. Every instance from get uses that same folder, so all instances see the same entries.
 * Read and write errors are caught: a failed write removes the entry and a failed read gives null.
 */
package com.scorpio.mylib.utils;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The user's cache: each key is a file of one serialized object under the app's files. */
public class UserConfig {

    private final File dir;

    private UserConfig(File dir) {
        this.dir = dir;
    }

    public static UserConfig get(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "userconfig");
        dir.mkdirs();
        return new UserConfig(dir);
    }

    public void put(String key, Serializable value) {
        File file = new File(dir, key);
        // A null value deletes the file, so getAsObject then returns null.
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Deleting here leaves no half-written file for a later read to find.
            file.delete();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Unreadable or incompatible data reads as null, just like a missing file.
            return null;
        }
    }

    public String getString(String key) {
        Object value = getAsObject(key);
        // Returns null for anything stored that is not a String.
        return value instanceof String ? (String) value : null;
    }
}
