// Stand-in for the Android support library's DrawerLayout: a FrameLayout whose child with the
// drawer's layout_gravity is the drawer, shown while open and gone while closed.
package android.support.v4.widget;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private List<DrawerListener> listeners = new ArrayList<DrawerListener>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer(GravityCompat.START).setVisibility(GONE);
    }

    private View drawer(int gravity) {
        int i = 0;
        while (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != gravity) {
            i++;
        }
        return getChildAt(i);
    }

    public void addDrawerListener(DrawerListener listener) {
        this.listeners.add(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    /**
     * Shows the drawer at once and tells every listener right away, unlike the support library,
     * which slides it in and calls onDrawerOpened when the motion ends.
     */
    public void openDrawer(int gravity) {
        View drawer = drawer(gravity);
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : this.listeners) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = drawer(gravity);
        drawer.setVisibility(GONE);
        for (DrawerListener listener : this.listeners) {
            listener.onDrawerClosed(drawer);
        }
    }
}
