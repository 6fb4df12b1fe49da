/*
 * Binds MainActivity's six @BindView fields to views found by id in a source view, and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * when a view is missing or of the wrong type; the description string names the field in that
 * error. unbind nulls the same fields and works only once, because target is cleared on the first
 * call and a second call throws IllegalStateException.
 */
package com.torrono.tvonlinefree;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * source is the view searched; ButterKnife.bind with an activity passes the window's decor
     * view.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.txtlanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtlanguage'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.appbartabs, "field 'tabLayout'", TabLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.navview, "field 'navView'", NavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call stops at the check above without
        // touching the activity.
        this.target = null;

        target.txtlanguage = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.drawerLayout = null;
        target.navView = null;
        target.viewPager = null;
    }
}
