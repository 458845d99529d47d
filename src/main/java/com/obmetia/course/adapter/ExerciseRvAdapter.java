/*
 * Renders the answer options of one question: each row shows a key label, the option text and,
 * when the option has images, a two-column image grid that opens a gallery on tap. The key label's
 * shape follows mode (1 circle, 2 rounded rectangle, other values leave it unstyled), and its
 * colours follow the option's status and whether answers are shown. A wrong pick is reported
 * through callback while its row binds. Every content TextView that binds is kept in textViews, so
 * setTextSize can resize the rows already on screen as well as later ones.
 */
package com.obmetia.course.adapter;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.bean.ChoiceBean;
import com.obmetia.course.bean.ExaminationBean;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.common.base.ImageListShowActivity;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题界面rv的适配器
 */
public class ExerciseRvAdapter extends BaseQuickAdapter<ChoiceBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 0:不显示样式
     * 1：圆形的样式；
     * 2：圆角矩形的样式
     **/
    public int mode;
    /**
     * Option text size in millimetres (COMPLEX_UNIT_MM), applied to the content view on every
     * bind.
     */
    public int textSize;
    /**
     * Only stored and returned through getPaper and setPaper; convert does not read it.
     */
    public PaperBean paper;

    /**
     * Fired from binding, so a wrong option can report again each time its row is rebound.
     */
    public interface WrongAnswerCallback {
        void onWrongAnswer();
    }

    public WrongAnswerCallback callback;
    /**
     * Content views collected during binding; entries are only ever added, never removed.
     */
    public final ArrayList<TextView> textViews;

    /**
     * Stores the size for later binds and applies it right away to every collected view.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (textViews != null && textViews.size() > 0) {
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
            }
        }
    }

    /**
     * 初始化的时候必须布局文件的id
     **/
    public ExerciseRvAdapter(@LayoutRes int layoutResId, int mode, PaperBean paper) {
        super(layoutResId);
        this.mode = mode;
        this.paper = paper;
        textViews = new ArrayList<>();
        // A new int field starts at zero, so this always sets the default of 28 mm.
        if (textSize == 0) {
            textSize = 28;
        }
    }

    public WrongAnswerCallback getCallback() {
        return callback;
    }

    public PaperBean getPaper() {
        return paper;
    }

    public void setPaper(PaperBean paper) {
        this.paper = paper;
    }

    @Override
    public void convert(BaseViewHolder helper, ChoiceBean item, int position) {
        ExaminationBean.OptionsBean optionsBean = item.getBean();
        List<String> image = optionsBean.getImage();
        // A null or empty image list hides the image grid.
        if (image != null && image.size() != 0) {
            //显示图片布局
            helper.setVisible(R.id.recyclerView, true);
            showImages(helper, image);
        } else {
            //隐藏图片布局
            helper.setVisible(R.id.recyclerView, false);
        }

        TextView tagTV = helper.getView(R.id.tag_tv);
        TextView contentTV = helper.getView(R.id.content_tv);
        // The size is set on every bind, so a recycled view picks up any change made by
        // setTextSize since it last bound.
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
        contentTV.setTag(position);
        //拿到相应的textView，保存起来。方便后续的单独设置内容文字大小
        // The loop below compares the views themselves, so each content view is stored once,
        // whatever position it shows.
        if (textViews.size() != 0) {
            for (int i = 0; i < textViews.size(); i++) {
                if (textViews.get(i) == contentTV) {
                    //textview已存在
                    break;
                }
                // Reached only when the last stored view also failed to match, so an unseen view
                // is appended once, at the end.
                if (i == (textViews.size() - 1)) {
                    textViews.add(contentTV);
                }

            }
        } else {
            textViews.add(contentTV);
        }
        // With any other mode the label's background and text colour stay as the layout or an
        // earlier bind left them.
        if (mode == 1) {
            applyRoundStyle(helper, item, tagTV);
        } else if (mode == 2) {
            applySquareStyle(helper, item, tagTV);
        }
        tagTV.setText(AppUtils.nullToEmpty(optionsBean.getKey()));
        contentTV.setText(AppUtils.nullToEmpty(optionsBean.getText()));
    }

    private void showImages(BaseViewHolder helper, List<String> image) {
        // Each bind creates a new two-column grid manager and ImageAdapter for the row's inner
        // list.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.exercise_image_item);
        imageAdapter.bindToRecyclerView(recyclerView);
        imageAdapter.setNewData(image);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery gets the tapped index as currentItem and the whole image list as
                // imageList.
                List<String> data = imageAdapter.getData();
                Intent intent = new Intent(mContext, ImageListShowActivity.class);
                intent.putExtra("currentItem", position);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) data);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 应用圆形样式
     */
    private void applyRoundStyle(BaseViewHolder helper, ChoiceBean item, TextView tagTV) {
        // Before answers are shown, status 0 gives the grey background with grey text, 1 green and
        // 2 red with a callback; any other status leaves the label unchanged. Once answers are
        // shown, a correct option is green whatever its status, and an incorrect one is grey when
        // status is 0 and red with a callback otherwise. Example: answers shown, isCorrect false,
        // status 1 gives red and calls onWrongAnswer.
        int status = item.getStatus();
        if (!item.isShowAnswer()) {
            //正常视图，未显示答案
            if (status == 0) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_40));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.color_707275));
            } else if (status == 1) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_40));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (status == 2) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_40));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
                if (callback != null) {
                    callback.onWrongAnswer();
                }
            }
        } else {
            //显示了答案的进行状况的视图
            if (item.isCorrect()) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_40));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (status == 0) {
                    tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_40));
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.color_707275));
                } else {
                    tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_40));
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    if (callback != null) {
                        callback.onWrongAnswer();
                    }
                }
            }
        }
    }

    /**
     * 应用圆角矩形样式
     */
    private void applySquareStyle(BaseViewHolder helper, ChoiceBean item, TextView tagTV) {
        // Same decision table as applyRoundStyle, but it uses the _8 drawables instead of the _40
        // ones.
        int status = item.getStatus();
        if (!item.isShowAnswer()) {
            //正常视图，未显示答案
            if (status == 0) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_8));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.color_707275));
            } else if (status == 1) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_8));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (status == 2) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_8));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
                if (callback != null) {
                    callback.onWrongAnswer();
                }
            }
        } else {
            //显示了答案的进行状况的视图
            if (item.isCorrect()) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_8));
                tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (status == 0) {
                    tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_8));
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.color_707275));
                } else {
                    tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_8));
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    if (callback != null) {
                        callback.onWrongAnswer();
                    }
                }
            }
        }
    }

    /**
     * Reports happen only while rows bind, so rows already bound before this call report only when
     * they bind again; null stops reports.
     */
    public void setCallback(WrongAnswerCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //在这里可以做清空、释放数据占用的内存
    }
}
