// Stand-in for a listener of Android-PickerView (renamed here to picker.listener). Only the picker builders store it;
// no picker is shown, so no callback of it is ever called.
package picker.listener;

public interface OptionsSelectListener {
}
