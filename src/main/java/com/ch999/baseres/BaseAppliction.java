/*
 * The Application sets up process-wide services in onCreate, in a fixed order: the context
 * provider, then a stored device id, then permission setup, then dependency initialisation. It
 * also builds one shared Realm configuration on first request and hands back that same instance
 * afterwards.
 */
package com.ch999.baseres;

import android.app.Application;

import java.util.UUID;

import ch999.app.UI.helper.DependencyInitHelper;
import ch999.app.UI.helper.PermissionHelper;
import com.ch999.lib.common.provider.PririlixContextProvider;
import config.ConfigStore;
import io.realm.RealmConfiguration;

/** The app's Application, named in the manifest. */
public class BaseAppliction extends Application {

    /**
     * This is built lazily and kept for the life of the process.
     */
    private static RealmConfiguration realmConfiguration;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is installed first, before any of the later setup steps in this method.
        PririlixContextProvider.install(this);
        // This device's id for file transfer, made once.
        if (ConfigStore.getString("UUI", "").isEmpty()) {
            ConfigStore.putString("UUI", UUID.randomUUID().toString());
        }
        PermissionHelper.INSTANCE.setupPermissions(this);
        new DependencyInitHelper(this).initialize();
    }

    /** The app's Realm schema, with the file-transfer models. */
    public static synchronized RealmConfiguration getRealmConfigurationInstance() {
        if (realmConfiguration == null) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            DependencyInitHelper.addRealmModule(builder);
            realmConfiguration = builder.build();
        }
        return realmConfiguration;
    }
}
