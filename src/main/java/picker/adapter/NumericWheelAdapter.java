/*
 * Presents the inclusive range start..end: index i shows start + i, a bad index gives 0, and
 * indexOf subtracts start.
 */
package picker.adapter;

import wheel.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {
    public int start;
    public int end;

    public NumericWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }

        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A non-Integer or null argument throws on the cast or unboxing, which is caught here
            // as -1.
            return (int) o - start;
        } catch (Exception e) {
            return -1;
        }
    }
}
