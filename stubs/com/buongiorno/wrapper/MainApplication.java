// Stand-in for the wrapper library's application class (the manifest's application): it keeps the
// application context for code that has none of its own.
package com.buongiorno.wrapper;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
