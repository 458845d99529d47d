// Stand-in for WheelView's WheelAdapter (com.contrarywind.adapter, here under the package its implementors import):
// the items a wheel shows.
package wheel.adapter;

/**
 * Not generic here, unlike the library's WheelAdapter<T>.
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
