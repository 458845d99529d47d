// Stand-in for Android-PickerView's TimePickerView (renamed here to picker.view). TimePickerBuilder.build() is its
// only caller and nothing in the app builds or shows a picker, so it only keeps the options it is given.
package picker.view;

import picker.options.PickerOptions;

public class TimePickerView {
    public PickerOptions pickerOptions;

    public TimePickerView(PickerOptions pickerOptions) {
        this.pickerOptions = pickerOptions;
    }
}
