package com.belviria.yinmazf;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's ShadowTabSpec, with FrameworkTabHost, so the framework's TabSpec runs. */
@Implements(TabHost.TabSpec.class)
public class FrameworkTabSpec {
}
