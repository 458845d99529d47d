// Stand-in for Android-PickerView's OptionsPickerView (renamed here to picker.view). OptionsPickerBuilder.build() is
// its only caller and nothing in the app builds or shows a picker, so it only keeps the options it is given.
package picker.view;

import picker.options.PickerOptions;

public class OptionsPickerView<T> {
    public PickerOptions pickerOptions;

    public OptionsPickerView(PickerOptions pickerOptions) {
        this.pickerOptions = pickerOptions;
    }
}
