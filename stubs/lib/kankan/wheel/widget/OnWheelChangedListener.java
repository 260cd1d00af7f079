/*
 * Stand-in for kankan.wheel.widget.OnWheelChangedListener of the "android-wheel" picker library
 * (not served by any registry): the callback a WheelView gives when its current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
