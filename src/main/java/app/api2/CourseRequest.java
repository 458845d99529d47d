package app.api2;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CourseRequest extends BaseRequest {

    /**
     * 套餐详情
     * @param observer 结果观察者
     * @param id 标识
     * @return 订阅句柄
     */
    public Disposable getComboDetail(BaseObserver<ComboBean> observer, String id) {
        // id is the one package id, sent as a string.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCoursePackageInfo(id), observer);
    }

    /**
     * 课程分类下获取课程列表
     * @param observer 结果观察者
     * @param cateId 分类标识
     * @param page 分页
     * @return 订阅句柄
     */
    public Disposable getCourseList(BaseObserver<CourseListBean> observer,String cateId, String page) {
        // page is a string and the size is the default page size, so callers page through
        // results in steps of ten.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseList(cateId, page, MyApplication.defaultPageSize), observer);
    }


}
