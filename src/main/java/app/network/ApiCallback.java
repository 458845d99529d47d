package app.network;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.SinglePageBean;

/**
 * One callback surface for all request results; implementers must handle every bean type even if
 * they use few.
 */
public interface ApiCallback {

    void onEmpty(EmptyBean empty);

    void onUserInfo(UserInfoBean userInfo);

    void onBaseData(BaseDataBean baseData);

    void onCreateOrder(CreateOrderBean createOrder);

    void onOtherLogin(OtherLoginBean otherLogin);

    void onPayOrder(PayOrderBean payOrder);

    void onSinglePage(SinglePageBean page);

    void showToast(String msg);

    /**
     * Carries the failure's code (or the step that failed) so one implementer can tell which failed.
     */
    void onFailure(String code, String msg);

    void onFinish();

    void onOtherLoginUnbound(String code, String msg, String platformId);

    void showToast(String msg, int status, int yOffset);

    void showLoading(boolean show);

    /**
     * A request failed before its failure is reported (e.g. the SMS code was not sent), so a
     * screen can reset what it started; screens with nothing to reset ignore it.
     */
    default void onRequestError() {
    }


}
