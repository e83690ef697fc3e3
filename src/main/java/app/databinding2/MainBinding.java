/*
 * Abstract Data Binding holder for the main screen layout, exposing its drawer, toolbar, category
 * RecyclerView, banner image and three frames as public final fields. Each field is assigned once
 * in the constructor from views that MainBindingImpl looks up, and localFieldCount goes to
 * ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainBinding extends ViewDataBinding {

    // views
    public final FrameLayout adBar;
    public final ImageView bannerAd;
    public final DrawerLayout drawer;
    public final FrameLayout mainFrame;
    public final FrameLayout navigation;
    /**
     * Filled from the view with id recyclerView_cat in MainBindingImpl.
     */
    public final RecyclerView categoryList;
    public final Toolbar toolbar;

    protected MainBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adBar, ImageView bannerAd, DrawerLayout drawer, FrameLayout mainFrame
        , FrameLayout navigation, RecyclerView categoryList, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adBar = adBar;
        this.bannerAd = bannerAd;
        this.drawer = drawer;
        this.mainFrame = mainFrame;
        this.navigation = navigation;
        this.categoryList = categoryList;
        this.toolbar = toolbar;
    }

}
