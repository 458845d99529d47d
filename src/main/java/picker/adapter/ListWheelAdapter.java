/*
 * Exposes a List to a wheel through WheelAdapter: count, lookup and indexOf go straight to the
 * list, and an out-of-range lookup returns an empty string.
 */
package picker.adapter;

import java.util.List;

import wheel.adapter.WheelAdapter;

public class ListWheelAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
