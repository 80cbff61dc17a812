// Stand-in for the Android support library's ActionBarDrawerToggle: the toolbar's navigation
// button opens and closes the drawer, and describes the action it will take.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private DrawerLayout drawer;
    private Toolbar toolbar;
    private String openDescription;
    private String closeDescription;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawer, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = activity.getString(openDrawerContentDescRes);
        this.closeDescription = activity.getString(closeDrawerContentDescRes);
        // Fixed framework icon; the library's toggle draws its own menu-to-arrow icon instead.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Sets only the description; the library's syncState also sets that icon's shape to match the
     * drawer.
     */
    public void syncState() {
        this.toolbar.setNavigationContentDescription(
                this.drawer.isDrawerOpen(GravityCompat.START) ? this.closeDescription : this.openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
