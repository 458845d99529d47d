package app.view;

import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;

import app.network.ApiCallback;

/**
 * Home screen: categories and list arrive separately; a failed load gets code and message.
 */
public interface HomeView extends ApiCallback {
    void showHomeClassify(HomeClassifyBean homeClassifyBean);

    void showHomeList(HomeListBean homeListBean);

    void onHomeLoadFailed(String code, String msg);
}
