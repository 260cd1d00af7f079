/*
 * Stand-in for kankan.wheel.widget.adapters.WheelViewAdapter of the "android-wheel" picker
 * library (not served by any registry): what a WheelView asks its adapter for.
 */
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
