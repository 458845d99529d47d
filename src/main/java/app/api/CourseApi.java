package app.api;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.BalanceListBean;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.CollectBean;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseDetailBean;
import com.obmetia.course.bean.CourseListBean;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.ErrorTypeBean;
import com.obmetia.course.bean.ForgetBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.bean.LearnCoinPriceBean;
import com.obmetia.course.bean.MarkingDetailBean;
import com.obmetia.course.bean.MyCourseListBean;
import com.obmetia.course.bean.MyErrorBean;
import com.obmetia.course.bean.MyLibraryBean;
import com.obmetia.course.bean.MyQuestionBean;
import com.obmetia.course.bean.NotesListBean;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PaperDetailBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.QuestionChapterBean;
import com.obmetia.course.bean.QuestionListBean;
import com.obmetia.course.bean.QuestionProgressBean;
import com.obmetia.course.bean.RecommendListBean;
import com.obmetia.course.bean.SetPsBean;
import com.obmetia.course.bean.SinglePageBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 描述：app项目需要的所有接口api 单个接口的描述写在注解上....
 */

public interface CourseApi {

    //1.登录接口 参数 mobile  password
    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseBean<SetPsBean>> login(@Field("mobile") String mobile, @Field("password") String password);

    //快捷登录 参数 mobile  code
    @FormUrlEncoded
    @POST("login/fastLogin")
    Observable<BaseBean<SetPsBean>> fastLogin(@Field("mobile") String mobile, @Field("code") String code);

    //2.1注册第一步接口 参数 mobile   code
    @FormUrlEncoded
    @POST("login/registerStepOne")
    Observable<BaseBean<EmptyBean>> register(@Field("mobile") String mobile, @Field("code") String code);
    //2.2注册第二步接口 参数 mobile password repassword  code
    @FormUrlEncoded
    @POST("login/registerStepTwo")
    Observable<BaseBean<SetPsBean>> setPsw(@Field("mobile") String mobile,
                                   @Field("code") String code,
                                   @Field("password") String password,
                                   @Field("repassword") String repassword);

    //3.1忘记密码第一步接口 参数 mobile   code
    @FormUrlEncoded
    @POST("login/forgetPassStepOne")
    Observable<BaseBean<ForgetBean>> forget(@Field("mobile") String mobile, @Field("code") String code);

    //3.2忘记密码第二步接口 参数 mobile   code  password repassword
    @FormUrlEncoded
    @POST("login/forgetPassStepTwo")
    Observable<BaseBean<EmptyBean>> resetPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password")String password, @Field("repassword")String repassword);

    //4.发送短信验证码 参数 mobile   用户手机 event 事件
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseBean<EmptyBean>> getCode(@Field("mobile") String mobile, @Field("event") String event);

    //6.获取学币价格设置列表
    @GET("user_center/LearnCoinPrice")
    Observable<BaseBean<LearnCoinPriceBean>> getLearnCoinPriceList();

    //7.购买课程
    @FormUrlEncoded
    @POST("course/coursePackageInfo")
    Observable<BaseBean<ComboBean>> getCoursePackageInfo(@Field("id") String id);

    //8.课程详细页面
    @FormUrlEncoded
    @POST("course/courseInfo")
    Observable<BaseBean<CourseDetailBean>> getCourseDetaile(@Field("id") String id);

    //9.课程开始学习
    @POST("course/getCourseAware")
    @FormUrlEncoded
    Observable<BaseBean<CourseWareBean>> getCourseAware(@Field("course_id") String courseid, @Field("teacher_id") String teacherId);

    //10.题库详情
    @FormUrlEncoded
    @POST("book_package/bookPackageInfo")
    Observable<BaseBean<BookPackageInfoBean>> getBookPackageInfo(@Field("package_id") String packageId, @Field("book_id") String bookId);

    //11.记录课程
    @POST("course/courseLog")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> courseLog(@Field("course_id") String courseid, @Field("teacher_id") String teacherId,
                                     @Field("chapter_id") String chapterId, @Field("second") String second);

    //12.添加课程笔记
    @POST("course/addNote")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> addNote(@Field("course_id") String courseid, @Field("teacher_id") String teacherId,
                                   @Field("chapter_id") String chapterId, @Field("note") String note);

    //13.获取用户信息
    @GET("user_center/userData")
    Observable<BaseBean<UserInfoBean>> getuserInfo();

    //修改用户信息
    @Multipart
    @POST("user_center/modifyUserData")
    Observable<BaseBean<EmptyBean>> setUserInfo(@PartMap Map<String, RequestBody> map);


    //14-1.获取课程大类列表和获取题库大类列表
    @POST("base/category")
    Observable<BaseBean<HomeClassifyBean>> getClassify();

    //14-2.获取课程列表-题库列表  参数parents_two_id page 页数 limit 每页条数
    @FormUrlEncoded
    @POST("course/courseList")
    Observable<BaseBean<CourseListBean>> getCourseList(@Field("parent_two_id")String parenttwoid,@Field("page")String page,@Field("limit") String limit);

    //15.答题页面
    @FormUrlEncoded
    @POST("book_package/bookPackage")
    Observable<BaseBean<QuestionListBean>> getQuestionList(@Field("parent_two_id")String questionparenttwoid,
                                                  @Field("page")String questionpage,
                                                  @Field("limit")String questionlimit);

    //16.点击激活按钮
    @FormUrlEncoded
    @POST("book_package/activeCode")
    Observable<BaseBean<EmptyBean>> activeCode(@Field("code")String questioncode,@Field("package_id")String questionpackage);

    //17.添加题库笔记
    @POST("book_package/addBookNote")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> addbookNote(@Field("package_id") String questionpackage_id
            , @Field("question_id") String questionquestion_id
            , @Field("note") String questionnote);

    //18 开始答题
    @POST("book_package/bookPaperList")
    @FormUrlEncoded
    Observable<BaseBean<BookPaperListBean>> getBookPaperList(@Field("type") String type, @Field("book_id") String book_id);

    //19.获取试卷课程类型
    @POST("book_package/bookPaperList")
    @FormUrlEncoded
    Observable<BaseBean<QuestionChapterBean>> getQuestionChapter(@Field("type") String questionType, @Field("book_id") String bookId);

    //19-1 获取我答的某科目的题目列表
    @POST("book_package/paperQuestionList")
    @FormUrlEncoded
    Observable<BaseBean<PaperDetailBean>> getPaperQuestionList(@Field("package_id") String packageId, @Field("paper_id") String question_paperId,
                                                      @Field("book_id") String book_id, @Field("type") String type);

    //19-2答题 API
    @FormUrlEncoded
    @POST("book_package/answerQuestion")
    Observable<BaseBean<EmptyBean>> answerQuestion(@Field("package_id") String packageId, @Field("paper_id") String question_paperId,
                                                      @Field("question_id") String questionId, @Field("book_id") String bookId, @Field("ask") String ask,@Field("duration")String duration);

    //22.错题 选择错题类型
    /**
     * 错题标签 字典
     * */
    @GET("book_package/getErrorType")
    Observable<BaseBean<ErrorTypeBean>> getErrorTypes();

    /**
     * 错题反馈作者
     * */
    @FormUrlEncoded
    @POST("book_package/sendErrorAdvice")
    Observable<BaseBean<EmptyBean>> sendErrorAdvice(@Field("question_id") String question_id,
                                         @Field("error_type_id") String error_type_id,
                                         @Field("error_content") String error_content);

    //19-3试卷提交作答 API
    @FormUrlEncoded
    @POST("book_package/submitPaper")
    Observable<BaseBean<MarkingDetailBean>> submitPaper(@Field("paper_id") String question_paperId, @Field("book_id") String book_id);

    //20.记录收藏
    @FormUrlEncoded
    @POST("book_package/doCollect")
    Observable<BaseBean<EmptyBean>> book_doCollect(@Field("package_id") String question_packageId,
                                    @Field("paper_id") String question_paperId,
                                    @Field("question_id") String question_question_id);

    //20.记录重做
    @FormUrlEncoded
    @POST("book_package/redoQuestion")
    Observable<BaseBean<EmptyBean>> book_redoQuestion(@Field("book_id") String book_id,
                                          @Field("paper_id") String question_paperId);
    //21 订单列表
    @POST("user_center/orderList")
    @FormUrlEncoded
    Observable<BaseBean<OrderListBean>> orderList(@Field("type") String type, @Field("page") String page, @Field("limit") String limit);
    //21.订单详情
    @FormUrlEncoded
    @POST("user_center/orderInfo")
    Observable<BaseBean<OrderInfoBean>> getuserorderInfo(@Field("order_id") String order_id);

    //23.取消订单
    @FormUrlEncoded
    @POST("user_center/cancleOrder")
    Observable<BaseBean<EmptyBean>> cancleOrder(@Field("order_id") String order_id);

    //创建订单
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<BaseBean<CreateOrderBean>> createOrder(@Field("foreign_id") String foreign_id, @Field("type") String type);

    //24.下单支付接口
    @FormUrlEncoded
    @POST("pay/pay")
    Observable<BaseBean<PayOrderBean>> getOrderPay(@Field("order_id") String order_id,@Field("pay_type") String pay_type,@Field("type") String type);

    //23.获取阿里支付宝信息
    @POST("oauth/alipay/get_auth_info_str")
    Observable<BaseBean<AuthBean>> getAliPayAuthInfo();

    //25.修改密码
    @FormUrlEncoded
    @POST("user_center/modifyPassword")
    Observable<BaseBean<EmptyBean>> modifyPassword(@Field("old_password") String oldPassword, @Field("password") String password,
                                          @Field("repassword") String repassword);

    //单页面接口
    @POST("common/page")
    Observable<BaseBean<EmptyBean>> logout();
    //51.反馈
    @Multipart
    @POST("user_center/suggest")
    Observable<BaseBean<EmptyBean>> submitSuggest(@PartMap Map<String, RequestBody> parts);
    //24.活动申请
    @Multipart
    @POST("user_center/league")
    Observable<BaseBean<EmptyBean>> submitLeague(@PartMap Map<String, RequestBody> parts);

    //微信请求accesstoken
    @GET
    Observable<ResponseBody> getWXAccessToken(@Url String url, @Query("appid") String appid, @Query("secret") String secret,
                           @Query("code") String code, @Query("grant_type") String grant_type);


    //微信请求AccessTokenUnionid
    @GET
    Observable<ResponseBody> getWXUnionid(@Url String url, @Query("access_token") String access_token, @Query("unionid") String unionid
            , @Query("fmt") String fmt);

    //其他登录
    @POST("other_login/otherLogin")
    @FormUrlEncoded
    Observable<BaseBean<OtherLoginBean>> otherLogin(@Field("platform") String platform, @Field("openid") String openid,
                                              @Field("unionid") String unionid);

    /**
     * 第三方登录绑定手机号
     */
    @POST("other_login/bindMobile")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> bindMobile(@Field("platform_id") String platform_id, @Field("mobile") String mobile,
                                      @Field("code") String code);

    /**
     * 第三方登录绑定密码
     */
    @POST("other_login/bindPassword")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> bindPassWord(@Field("platform_id") String platform_id, @Field("mobile") String mobile, @Field("code") String code
            , @Field("password") String pwd, @Field("repassword") String confim_pwd);

    /**
     * 授权账号绑定手机号
     */
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<BaseBean<ForgetBean>> bindAuth(@Field("mobile") String mobile, @Field("type") String type, @Field("id") String id);

    //初始数据
    @GET("base/baseData")
    Observable<BaseBean<BaseDataBean>> getInitialData();

    //我的课程列表
    @POST("user_center/getMyCourse")
    @FormUrlEncoded
    Observable<BaseBean<MyCourseListBean>> getMyCourseList(@Field("page") String page,
                                                  @Field("limit") String limit);

    //学习进度 课程列表
    @POST("user_center/learnProgress")
    @FormUrlEncoded
    Observable<BaseBean<CourseProgressBean>> getCourseProgress(@Field("type") String type, @Field("page") String page,
                    @Field("limit") String limit);
    //题库课程
    @POST("user_center/learnProgress")
    @FormUrlEncoded
    Observable<BaseBean<QuestionProgressBean>> getQuestionProgress(@Field("type") String type, @Field("page") String page,
                                                 @Field("limit") String limit);

    //我的错题
    @POST("user_center/myMistakeQuestion")
    @FormUrlEncoded
    Observable<BaseBean<MyErrorBean>> getMyError(@Field("page") String page,  @Field("limit") String limit);

    //我的笔记
    @POST("user_center/myNote")
    @FormUrlEncoded
    Observable<BaseBean<CourseNotesBean>> getCourseNotes(@Field("type") String type, @Field("page") String page,
                                                @Field("limit") String limit);
    //我的笔记
    @POST("user_center/myNote")
    @FormUrlEncoded
    Observable<BaseBean<NotesListBean>> getNotes(@Field("type") String type, @Field("page") String page,
                                                @Field("limit") String limit);
    //我的收藏
    @POST("user_center/questionCollectList")
    @FormUrlEncoded
    Observable<BaseBean<CollectBean>> getMyCollect(@Field("page") String page,  @Field("limit") String limit);

    //我的题库
    @POST("user_center/getMyBookPackage")
    @FormUrlEncoded
    Observable<BaseBean<MyQuestionBean>> getMyQuestion(@Field("page") String page,  @Field("limit") String limit);

    //学币流水
    @POST("user_center/myLearnCoinFlow")
    @FormUrlEncoded
    Observable<BaseBean<BalanceListBean>> getLearnCoinFlow(@Field("page") String page,  @Field("limit") String limit);

    //我的资料库
    @POST("user_center/myLibrary")
    @FormUrlEncoded
    Observable<BaseBean<MyLibraryBean>> getMyLibrary(@Field("page") String page,  @Field("limit") String limit);

    //首页数据
    @POST("base/homePage")
    @FormUrlEncoded
    Observable<BaseBean<HomeListBean>> getHomePageInfo(@Field("parent_two_id")String parent_two_id);

    /**
     * 课程 推荐页面集合
     */
    @POST("course/recommendCourseList")
    @FormUrlEncoded
    Observable<BaseBean<RecommendListBean>> getRecommendList(@Field("page")String page,
                                                    @Field("limit")String limit);

    /**
     * 专题课程列表
     */
    @POST("course/CoursePackageList")
    @FormUrlEncoded
    Observable<BaseBean<RecommendListBean>> getSpecialList(@Field("page")String page,
                                                        @Field("limit")String limit);
    /**
     * This uses the same common/page path as logout, but it sends the page name as a form field
     * and reads the reply as SinglePageBean rather than EmptyBean. Retrofit picks the response
     * type from the declared return type, so the two methods can share one path and still decode
     * differently. Retrofit also rejects a FormUrlEncoded method that has no Field parameter when
     * the interface is built, so the name field must stay while that annotation is present.
     */
    @POST("common/page")
    @FormUrlEncoded
    Observable<BaseBean<SinglePageBean>> getSinglePage(@Field("name") String name);
}
