/*
 * Adapter for a dropdown of classification entries that shows each entry's name in a spinner_item
 * row. Rows are reused through a holder stored in the view's tag. getItem and getItemId both
 * return the position, so the entry itself must be looked up in items by that index.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetia.course.R;
import com.obmetia.course.bean.HomeClassifyBean;

import java.util.List;

/**
 * 类描述:首页分类下拉列表适配器
 */
public class SpinnerAdapter extends BaseAdapter {

    /**
     * 数据
     */
    public List<HomeClassifyBean.ListBean> items;
    /**
     * 上下文对象
     */
    public Context context;
    /**
     * 缓存ViewHolder
     */
    public SpinnerViewHolder holder;

    /**
     * 带参数的构造函数
     */
    public SpinnerAdapter(List<HomeClassifyBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * 获取集合数据大小
     */
    @Override
    public int getCount() {
        // items must be non-null; the count is read from it on each call.
        return items.size();
    }

    /**
     * 输入坐标，获得坐标索引对象
     */
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the list entry.
        return position;
    }

    /**
     * 输入坐标，获得坐标Id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据position取得对应的View对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //没有可复用的View时创建
        if (convertView == null) {
            // A holder is created once per newly inflated row and saved as its tag. Recycled rows
            // take their holder back from the tag instead of calling findViewById again.
            convertView = View.inflate(context, R.layout.spinner_item, null);
            holder = new SpinnerViewHolder();
            holder.title = convertView.findViewById(R.id.title_tv);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).getName());
        return convertView;
    }


    /**
     * 缓存ViewHolder
     */
    public class SpinnerViewHolder {
        /**
         * 标题
         */
        public TextView title;
    }

}
