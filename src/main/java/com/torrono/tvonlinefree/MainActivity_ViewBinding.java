package com.torrono.tvonlinefree;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Fields are set in the constructor, so they are usable only after binding to an inflated
     * layout.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.txtlanguage = a_2.a(source, R.id.txt_language, "field 'txtlanguage'", TextView.class);
        target.toolbar = a_2.a(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = a_2.a(source, R.id.appbartabs, "field 'tabLayout'", TabLayout.class);
        target.drawerLayout = a_2.a(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navView = a_2.a(source, R.id.navview, "field 'navView'", NavigationView.class);
        target.viewPager = a_2.a(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }
}
