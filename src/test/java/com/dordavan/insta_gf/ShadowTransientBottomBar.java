package com.dordavan.insta_gf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The design library holds a snackbar that waits for the one on screen to slide away by a weak reference only, so
 * a garbage collection in that time drops it and it never shows. Tests hold each one they show, so that what they
 * see doesn't depend on when the collector runs.
 */
@Implements(className = "android.support.design.widget.BaseTransientBottomBar", isInAndroidSdk = false)
public class ShadowTransientBottomBar {

    static final List<Object> shown = new ArrayList<>();

    @RealObject
    private Object bar;

    @Implementation
    protected void show() {
        shown.add(bar);
        reflector(Bar.class, bar).show();
    }

    @ForType(className = "android.support.design.widget.BaseTransientBottomBar")
    interface Bar {
        @Direct
        void show();
    }
}
