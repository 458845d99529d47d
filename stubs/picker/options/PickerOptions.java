// Stand-in for Android-PickerView's PickerOptions (renamed here to picker.options): the settings the picker builders
// write, one public field each.
package picker.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import picker.listener.DismissListener;
import picker.listener.OptionsSelectListener;
import picker.listener.PickerListener;
import picker.listener.TimeChangeListener;
import picker.listener.TimeSelectListener;

/**
 * Every field starts at Java's default of 0, false or null, while the library's PickerOptions
 * presets many of them, for example a cancelable picker and the type array.
 */
public class PickerOptions {
    /** 1 for an options picker, 2 for a time picker (the value each builder passes). */
    public int pickerType;

    public Context context;
    public OptionsSelectListener optionsSelectListener;
    public TimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public DismissListener dismissListener;
    public PickerListener pickerListener;
    public TimeChangeListener timeChangeListener;
    public ViewGroup decorView;
    public int layoutRes;

    public String titleText, cancelText, submitText;
    public String label1, label2, label3;
    public String timeLabel1, timeLabel2, timeLabel3, timeLabel4, timeLabel5, timeLabel6;

    public int titleColor, submitColor, cancelColor, titleBgColor, bgColorWheel, dividerColor, textColorCenter, textColorOut;
    public int textSize, itemHeight, lineSpacing, textXOffset, itemIndex, offsetY;

    public boolean cyclic, cyclicTime, centerLabel, touchable, linkage, timeLinkage, cancelable;
    public boolean visible1, visible2, visible3;
    public boolean[] type;

    public int option1, option2, option3, selectedOption;
    public int xOffset1, xOffset2, xOffset3;
    public int labelOffset1, labelOffset2, labelOffset3, labelOffset4, labelOffset5, labelOffset6;

    public float itemSpacing;
    public WheelView.DividerType dividerType;
    public Typeface typeface;
    public Calendar date, startDate, endDate;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
