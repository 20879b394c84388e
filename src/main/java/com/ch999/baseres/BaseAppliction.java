package com.ch999.baseres;

import android.app.Application;

import com.ch999.lib.common.provider.PririlixContextProvider;

/** The app's Application, named in the manifest. */
public class BaseAppliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PririlixContextProvider.init(this);
    }
}
