// Stand-in for the Android support design library's NavigationView: a list of the items of the
// menu given by app:menu, that hands the tapped MenuItem to its listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ListView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu popupMenu = new PopupMenu(context, this);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                popupMenu.inflate(attrs.getAttributeResourceValue(i, 0));
            }
        }
        Menu menu = popupMenu.getMenu();
        List<MenuItem> items = new ArrayList<MenuItem>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        // ArrayAdapter shows each MenuItem's toString, its title.
        setAdapter(new ArrayAdapter<MenuItem>(context, android.R.layout.simple_list_item_1, items));
    }

    public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's result is ignored here; the library checks the item when it
                // returns true.
                listener.onNavigationItemSelected((MenuItem) getItemAtPosition(position));
            }
        });
    }
}
