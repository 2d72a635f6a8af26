/*
 * Stand-in for android-wheel's WheelViewAdapter (kankan.wheel.widget.adapters), which no registry
 * serves: the items a WheelView shows, each as a view.
 */
package kankan.wheel.widget.adapters;

import android.view.View;

public interface WheelViewAdapter {

    int getItemsCount();

    /** The view of item index; convertView is an earlier view of this adapter to reuse, or null. */
    View getItem(int index, View convertView);
}
