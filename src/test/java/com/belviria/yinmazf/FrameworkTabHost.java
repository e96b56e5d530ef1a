package com.belviria.yinmazf;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's ShadowTabHost (registered in robolectric.properties) so the framework's own
 * TabHost code runs: the indicators go into the TabWidget at the bottom and switch tabs when tapped.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
}
