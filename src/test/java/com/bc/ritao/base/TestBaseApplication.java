package com.bc.ritao.base;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's test Application (Test + the manifest's application name): Fresco's SoLoader in
 * test mode, as there are no native libraries to load.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
