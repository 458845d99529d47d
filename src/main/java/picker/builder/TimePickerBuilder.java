/*
 * Collects settings for a time picker: the constructor creates a PickerOptions with the argument 2
 * and stores the context and time select listener, every setter writes fields of that one object
 * and returns this, and build() hands it to a new TimePickerView. Many setters write the same
 * PickerOptions fields as OptionsPickerBuilder, while the time-specific ones (type, date, range,
 * six labels and offsets, cyclicTime, timeLinkage, timeChangeListener) write their own. Nothing is
 * validated here, and repeated calls to a setter keep only the last value.
 */
package picker.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import picker.listener.PickerListener;
import picker.listener.TimeChangeListener;
import picker.listener.TimeSelectListener;
import picker.options.PickerOptions;
import picker.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    /**
     * Public, so callers can also edit the options directly before or after build().
     */
    public PickerOptions pickerOptions;

    /**
     * Required Constructor
     *
     * @param context         上下文
     * @param listener        监听器
     */

    public TimePickerBuilder(Context context, TimeSelectListener listener) {
        // Argument 2 rather than OptionsPickerBuilder's 1; context and timeSelectListener have no
        // setter, so they are fixed here.
        pickerOptions = new PickerOptions(2);
        pickerOptions.context = context;
        pickerOptions.timeSelectListener = listener;

    }

    public TimePickerBuilder setType(boolean[] type) {
        // Stores the caller's boolean array itself, not a copy, so editing that array later also
        // changes what the options hold.
        pickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        pickerOptions.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelText(String textCancel) {
        pickerOptions.cancelText = textCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textSubmit) {
        pickerOptions.submitText = textSubmit;
        return this;
    }

    /**
     * 是否显示中心标签
     */
    public TimePickerBuilder setCenterLabel(boolean isCenterLabel) {
        pickerOptions.centerLabel = isCenterLabel;
        return this;
    }

    /**
     * 设置文字颜色 - 中间的
     *
     * @param textColorCenter 颜色数值
     */
    public TimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        pickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置文字颜色 - 边缘的
     *
     * @param textColorOut 颜色数值
     */
    public TimePickerBuilder setTextColorOut(int textColorOut) {
        pickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * 设置确定按钮文字颜色
     */
    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        pickerOptions.submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(@ColorInt int textColorCancel) {
        // Writes cancelColor, as setCancelColorDeprecated below does too; the later call wins.
        pickerOptions.cancelColor = textColorCancel;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        pickerOptions.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setItemHeight(int itemHeight) {
        pickerOptions.itemHeight = itemHeight;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(@ColorInt int bgColorTitle) {
        pickerOptions.titleBgColor = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        pickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 设置行间距
     */
    public TimePickerBuilder setLineSpacing(int lineSpacingMultiplier) {
        pickerOptions.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /**
     * 设置文字的X轴偏移
     */
    public TimePickerBuilder setTextXOffset(int textXOffset) {
        pickerOptions.textXOffset = textXOffset;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes) {
        // Sets layoutRes; setDecorView writes decorView instead.
        pickerOptions.layoutRes = layoutRes;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        pickerOptions.titleText = textContentTitle;
        return this;
    }

    /**
     * 设置Y轴偏移量
     */
    public TimePickerBuilder setOffsetY(int offsetY) {
        pickerOptions.offsetY = offsetY;
        return this;
    }

    public TimePickerBuilder setSelectedItemIndex(int itemIndex) {
        pickerOptions.itemIndex = itemIndex;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        pickerOptions.titleColor = textColorTitle;
        return this;
    }

    public TimePickerBuilder setCyclicTime(boolean cyclic) {
        // Writes cyclicTime, a different field from the cyclic flag set by setCyclic, so the two
        // can hold different values.
        pickerOptions.cyclicTime = cyclic;
        return this;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环滚动
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        pickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        pickerOptions.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setTouchable(boolean touchable) {
        pickerOptions.touchable = touchable;
        return this;
    }

    public TimePickerBuilder setLinkage(boolean linkage) {
        // The name matches OptionsPickerBuilder.setLinkage, but this writes timeLinkage and leaves
        // linkage untouched.
        pickerOptions.timeLinkage = linkage;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        pickerOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        // Keeps the Calendar reference itself; later changes the caller makes to that Calendar
        // also reach the options.
        pickerOptions.date = date;
        return this;
    }

    public TimePickerBuilder setSelectOptions(int option, PickerListener listener) {
        // Sets the selected option and its listener in one call, so changing one requires passing
        // the other again.
        pickerOptions.selectedOption = option;
        pickerOptions.pickerListener = listener;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        // Both bounds are replaced together and stored as given; this builder does not compare
        // startDate with endDate.
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = endDate;
        return this;
    }

    /**
     * 设置条目间距
     */
    public TimePickerBuilder setItemSpacing(float itemSpacing) {
        pickerOptions.itemSpacing = itemSpacing;
        return this;
    }

    /**
     * 分隔线类型
     */
    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        pickerOptions.dividerType = dividerType;
        return this;
    }

    @Deprecated
    public TimePickerBuilder setCancelColorDeprecated(int cancelColor) {
        // Marked @Deprecated, which only warns callers at compile time; at run time it matches
        // setCancelColor.
        pickerOptions.cancelColor = cancelColor;
        return this;
    }
    public TimePickerBuilder setLabels(String label1, String label2, String label3, String label4, String label5, String label6) {
        // Replaces all six timeLabel fields on each call; these are separate from label1 to label3
        // used by OptionsPickerBuilder.setLabels.
        pickerOptions.timeLabel1 = label1;
        pickerOptions.timeLabel2 = label2;
        pickerOptions.timeLabel3 = label3;
        pickerOptions.timeLabel4 = label4;
        pickerOptions.timeLabel5 = label5;
        pickerOptions.timeLabel6 = label6;
        return this;
    }
    /**
     * 设置六个标签的偏移量
     */
    public TimePickerBuilder setLabelOffsets(int offset1, int offset2, int offset3, int offset4, int offset5, int offset6) {
        // Like setLabels, overwrites all six label offsets at once, so pass current values for the
        // ones to keep.
        pickerOptions.labelOffset1 = offset1;
        pickerOptions.labelOffset2 = offset2;
        pickerOptions.labelOffset3 = offset3;
        pickerOptions.labelOffset4 = offset4;
        pickerOptions.labelOffset5 = offset5;
        pickerOptions.labelOffset6 = offset6;
        return this;
    }

    public TimePickerBuilder setTimeChangeListener(TimeChangeListener listener) {
        // timeChangeListener is a separate field from the timeSelectListener set in the
        // constructor; a later call replaces only this one.
        pickerOptions.timeChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        // Unlike OptionsPickerBuilder.build, returns a non-generic view; every call creates a new
        // TimePickerView over this same PickerOptions.
        return new TimePickerView(pickerOptions);
    }
}
