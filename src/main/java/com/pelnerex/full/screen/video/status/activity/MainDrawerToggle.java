/*
 * Ties MainActivity's navigation drawer to its toolbar through ActionBarDrawerToggle and rebuilds
 * the options menu each time the drawer finishes opening or closing.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * The two int arguments are string resource ids that describe the open and close states for
     * accessibility.
     */
    MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(hostActivity, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // invalidateOptionsMenu makes the system prepare the menu again, so its items can follow
        // the drawer's new state.
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Only forwards to the superclass, which moves the toggle icon with the slide offset.
        super.onDrawerSlide(drawerView, slideOffset);
    }
}
