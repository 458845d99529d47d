package app.view;

import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;

import app.network.ApiCallback;

/**
 * Home screen: categories and list arrive separately; actions come back as string pairs.
 */
public interface HomeView extends ApiCallback {
    void showHomeClassify(HomeClassifyBean homeClassifyBean);

    void showHomeList(HomeListBean homeListBean);

    void onHomeAction(String key, String value);
}
