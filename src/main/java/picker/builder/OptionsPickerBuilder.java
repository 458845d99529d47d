/*
 * Collects settings for an options picker and builds it. The constructor creates a PickerOptions
 * with the argument 1 and stores the context and select listener in it; each setter writes its
 * argument into one or more fields of that same object and returns this, so calls chain in any
 * order. The builder checks and converts nothing, and a later call that writes a field already set
 * overwrites it. build() passes the builder's own PickerOptions reference to a new
 * OptionsPickerView, so setters called after build() still change the object that view was given.
 */
package picker.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import picker.listener.DismissListener;
import picker.listener.OptionsSelectListener;
import picker.listener.PickerListener;
import picker.options.PickerOptions;
import picker.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /**
     * Public and shared: the chained setters, build() and any caller holding this builder all
     * reach the same PickerOptions instance.
     */
    public PickerOptions pickerOptions;

    /**
     * Required Constructor
     *
     * @param context         上下文
     * @param listener        监听器
     */

    public OptionsPickerBuilder(Context context, OptionsSelectListener listener) {
        // The argument 1 differs from the 2 passed by TimePickerBuilder; context and
        // optionsSelectListener are written only here, since no setter in this class touches them.
        pickerOptions = new PickerOptions(1);
        pickerOptions.context = context;
        pickerOptions.optionsSelectListener = listener;

    }

    /**
     * PickerView标题
     */
    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        pickerOptions.titleText = textContentTitle;
        return this;
    }

    /**
     * 取消按钮点击事件
     */
    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        // Stored as the cancel button's click listener; this builder never calls it, and a second
        // call replaces the first.
        pickerOptions.cancelListener = listener;
        return this;
    }

    /**
     * 设置取消按钮文字
     */
    public OptionsPickerBuilder setCancelText(String textCancel) {
        pickerOptions.cancelText = textCancel;
        return this;
    }

    /**
     * 设置确定按钮文字
     */
    public OptionsPickerBuilder setSubmitText(String textSubmit) {
        pickerOptions.submitText = textSubmit;
        return this;
    }

    /**
     * 设置PickerView 头部标题字体颜色
     */
    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        pickerOptions.titleColor = textColorTitle;
        return this;
    }

    /**
     * 是否开启循环
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        // Writes cyclic; TimePickerBuilder.setCyclicTime uses the separate cyclicTime field, so
        // these two flags never overwrite each other.
        pickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * 设置PickerView 确定按钮字体颜色
     */
    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        pickerOptions.submitColor = textColorConfirm;
        return this;
    }

    /**
     * 设置PickerView 取消按钮字体颜色
     */
    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        // Writes the same cancelColor field as setCancelColorDeprecated below, so whichever of the
        // two runs last sets the color.
        pickerOptions.cancelColor = textColorCancel;
        return this;
    }

    /**
     * 设置PickerView Background
     */
    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        pickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 设置头部背景
     */
    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        pickerOptions.titleBgColor = bgColorTitle;
        return this;
    }

    /**
     * 设置分割线的颜色
     */
    public OptionsPickerBuilder setDividerColor(@ColorInt int dividerColor) {
        // @ColorInt is only a lint hint and any int is stored, so pass a resolved ARGB color, not
        // a color resource id.
        pickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 设置分割线之间的文字的颜色
     */
    public OptionsPickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        pickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置选项的间距
     */
    public OptionsPickerBuilder setLineSpacing(int lineSpacingMultiplier) {
        // Kept as the int passed; the parameter name says multiplier, but no scaling happens here.
        pickerOptions.lineSpacing = lineSpacingMultiplier;
        return this;
    }

    /**
     * 设置文字的X轴偏移
     */
    public OptionsPickerBuilder setTextXOffset(int textXOffset) {
        pickerOptions.textXOffset = textXOffset;
        return this;
    }

    /**
     * 设置选中项的位置
     */
    public OptionsPickerBuilder setSelectedItemIndex(int itemIndex) {
        // Writes itemIndex, the field TimePickerBuilder.setSelectedItemIndex also writes.
        pickerOptions.itemIndex = itemIndex;
        return this;
    }

    /**
     * 设置文字的大小
     */
    public OptionsPickerBuilder setTextSize(int textSize) {
        pickerOptions.textSize = textSize;
        return this;
    }

    /**
     * 设置条目高度
     */
    public OptionsPickerBuilder setItemHeight(int itemHeight) {
        pickerOptions.itemHeight = itemHeight;
        return this;
    }

    /**
     * 设置选中项
     */
    public OptionsPickerBuilder setSelectOptions(int option1, PickerListener listener) {
        // Sets the selected option and its listener together;
        // TimePickerBuilder.setSelectOptions writes these same two fields.
        pickerOptions.selectedOption = option1;
        pickerOptions.pickerListener = listener;
        return this;
    }

    /**
     * 设置三个选项的偏移量
     */
    public OptionsPickerBuilder setXOffsets(int xOffset1, int xOffset2, int xOffset3) {
        // All three offsets are overwritten on every call, so pass the current values for offsets
        // that should stay unchanged.
        pickerOptions.xOffset1 = xOffset1;
        pickerOptions.xOffset2 = xOffset2;
        pickerOptions.xOffset3 = xOffset3;
        return this;
    }


    /**
     * 设置三个选项的单位文字
     */

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        // Like setXOffsets, replaces all three labels at once; label1 through label3 are not the
        // timeLabel fields TimePickerBuilder.setLabels writes.
        pickerOptions.label1 = label1;
        pickerOptions.label2 = label2;
        pickerOptions.label3 = label3;
        return this;
    }

    /**
     * 是否可以触摸
     */

    public OptionsPickerBuilder setTouchable(boolean touchable) {
        pickerOptions.touchable = touchable;
        return this;
    }


    /**
     * 设置条目间距
     */
    public OptionsPickerBuilder setItemSpacing(float itemSpacing) {
        pickerOptions.itemSpacing = itemSpacing;
        return this;
    }

    /**
     * 分隔线类型
     */
    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        pickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * 设置字体
     */

    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        pickerOptions.typeface = typeface;
        return this;
    }

    /**
     * 设置三个选项的标志
     */
    public OptionsPickerBuilder setVisibleFlags(boolean visible1, boolean visible2, boolean visible3) {
        // Sets all three visibility flags together; to change one, repeat the other two as they
        // are.
        pickerOptions.visible1 = visible1;
        pickerOptions.visible2 = visible2;
        pickerOptions.visible3 = visible3;
        return this;
    }

    public OptionsPickerBuilder setOptions(int option1, int option2) {
        // Shares option1 and option2 with the three-option overload; whichever is called last wins.
        pickerOptions.option1 = option1;
        pickerOptions.option2 = option2;
        return this;
    }

    /**
     * 设置三个选项的值
     */
    public OptionsPickerBuilder setOptions(int option1, int option2, int option3) {
        // Also writes option3, which the two-option overload leaves alone; call order decides
        // option1 and option2.
        pickerOptions.option1 = option1;
        pickerOptions.option2 = option2;
        pickerOptions.option3 = option3;
        return this;
    }

    /**
     * 设置是否可以取消
     */
    public OptionsPickerBuilder setCancelable(boolean cancelable) {
        pickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 设置关闭对话框的监听
     */
    public OptionsPickerBuilder setDismissListener(DismissListener dismissListener) {
        // Only one dismiss listener is kept; a later call replaces it.
        pickerOptions.dismissListener = dismissListener;
        return this;
    }

    /**
     * 设置父View
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        // Sets decorView only; setLayoutRes below sets layoutRes, a separate field.
        pickerOptions.decorView = decorView;
        return this;
    }

    /**
     * 设置布局资源
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes) {
        // Writes layoutRes and leaves decorView as set.
        pickerOptions.layoutRes = layoutRes;
        return this;
    }

    @Deprecated
    public OptionsPickerBuilder setCancelColorDeprecated(int cancelColor) {
        // Same effect as setCancelColor; marked @Deprecated, which only warns callers at compile
        // time and changes nothing at run time.
        pickerOptions.cancelColor = cancelColor;
        return this;
    }

    /**
     * 设置Y轴偏移量
     */
    public OptionsPickerBuilder setOffsetY(int offsetY) {
        pickerOptions.offsetY = offsetY;
        return this;
    }

    /**
     * 设置是否显示中心标签
     */
    public OptionsPickerBuilder setCenterLabel(boolean isCenterLabel) {
        pickerOptions.centerLabel = isCenterLabel;
        return this;
    }

    /**
     * 是否连锁联动
     */
    public OptionsPickerBuilder setLinkage(boolean linkage) {
        // Writes linkage; TimePickerBuilder.setLinkage writes timeLinkage instead, so the two
        // flags are distinct fields.
        pickerOptions.linkage = linkage;
        return this;
    }

    /**
     * T is inferred from the caller's target type, since the builder holds no item list to fix it;
     * each call returns a new view over the same PickerOptions.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(pickerOptions);
    }
}
