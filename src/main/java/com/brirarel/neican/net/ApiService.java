/*
 * Declares the server's HTTP endpoints for Retrofit. Every method but two takes one string, sent
 * under the query key data, and emits the raw response text as an Observable<String>, leaving
 * decoding to the subscriber, such as a BaseObserver subclass whose onError turns failures into
 * messages. The two that differ: getByUrl takes a full or relative URL at call time through @Url,
 * in place of a declared path, and returns a Call<ResponseBody> that the caller must execute or
 * enqueue and whose body must be closed; uploadSingleImg sends one prebuilt MultipartBody.Part,
 * whose own headers name the form field.
 */
package com.brirarel.neican.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 向默认路径提交并返回String数据
     */
    @POST("")
    Observable<String> postToDefaultPath(@Query("data") String data);
    /**
     * 发送短信给动态短信
     */
    @GET("login/sendShortMsg")
    Observable<String> sendShortMsg(@Query("data") String data);

    /**
     * 发送短信给老手机号验证
     */
    @GET("login/sendShortMsgChange")
    Observable<String> sendShortMsgChange(@Query("data") String data);

    /**
     * 验证码登录或注册
     */
    @POST("login/loginAndRegistry")
    Observable<String> loginOrRegister(@Query("data") String data);

    /**
     * 获取个人资料
     */
    @GET("profile/myProfile")
    Observable<String> getMyProfile(@Query("data") String data);
    /**
     * app注销
     */
    @GET("login/signOut")
    Observable<String> signOut(@Query("data") String data);
    /**
     * 获取首页年级
     */
    @GET("index/selectIndexGradeById")
    Observable<String> selectIndexGradeById(@Query("data") String data);

    /**
     * 获取我的课程
     */
    @GET("index/selectMyCoursesListById")
    Observable<String> selectMyCoursesListById(@Query("data") String data);
    /**
     * 获取课程设置列表
     */
    @GET("myCourse/selectSettingCoursesList")
    Observable<String> selectSettingCoursesList(@Query("data") String data);
    /**
     * 设置我的课程
     */
    @POST("myCourse/updateMyCourses")
    Observable<String> updateMyCourses(@Query("data") String data);
    /**
     * 我的推荐
     */
    @GET("index/myRecommend")
    Observable<String> getMyRecommend(@Query("data") String data);


    /**
     * 获取VIP所有年限
     */
    @GET("sys/vipExpires")
    Observable<String> getVipExpires(@Query("data") String data);
    /**
     * 添加备注
     */
    @POST("note/addMyNote")
    Observable<String> addMyNote(@Query("data") String data);
    /**
     * 未读消息
     */
    @GET("myMsg/unReadMsg")
    Observable<String> getUnReadMsg(@Query("data") String data);
    /**
     * 消息列表
     */
    @GET("myMsg/msgList")
    Observable<String> getMsgList(@Query("data") String data);
    /**
     * 消息详情
     */
    @GET("myMsg/msgDetail")
    Observable<String> getMsgDetail(@Query("data") String data);
    /**
     * 系统消息删除
     */
    @GET("myMsg/deleteMymsg")
    Observable<String> deleteMyMsg(@Query("data") String data);
    /**
     * 系统消息已读
     */
    @GET("myMsg/readMsg")
    Observable<String> readMsg(@Query("data") String data);
    /**
     * 搜索热词
     */
    @GET("search/selectHotSearchWord")
    Observable<String> selectHotSearchWord(@Query("data") String data);
    /**
     * 关键词搜索
     */
    @GET("search/keyword")
    Observable<String> searchKeyword(@Query("data") String data);
    /**
     * 教案列表
     */
    @GET("search/keywordByPlan")
    Observable<String> searchKeywordByPlan(@Query("data") String data);
    /**
     * 备注列表
     */
    @GET("note/selectMynote")
    Observable<String> selectMyNote(@Query("data") String data);
    /**
     * 我的收藏
     */
    @GET("collect/selectMyCollectList")
    Observable<String> selectMyCollectList(@Query("data") String data);
    /**
     * 收藏列表
     */
    @GET("collect/selectCollectSingleList")
    Observable<String> selectCollectSingleList(@Query("data") String data);
    /**
     * 重置手机号
     */
    @POST("profile/updateMobile")
    Observable<String> updateMobile(@Query("data") String data);
    /**
     * 修改头像或昵称
     */
    @POST("profile/updateProfile")
    Observable<String> updateProfile(@Query("data") String data);

    /**
     * 获取APP版本
     */
    @GET("setting/getVersion")
    Observable<String> getVersion(@Query("data") String data);
    /**
     * 获取课程详情
     */
    @POST("search/getCourseDetail")
    Observable<String> getCourseDetail(@Query("data") String data);
    /**
     * 获取课程详情列表
     */
    @GET("course/selectCoursesDetailList")
    Observable<String> selectCoursesDetailList(@Query("data") String data);
    /**
     * 获取教案列表
     */
    @GET("course/selectLessonPlanList")
    Observable<String> selectLessonPlanList(@Query("data") String data);
    /**
     * 获取备注详情
     */
    @GET("note/selectMynoteByNoteId")
    Observable<String> selectMyNoteByNoteId(@Query("data") String data);
    /**
     * 获取单个课程
     */
    @GET("index/selectSingleCourses")
    Observable<String> selectSingleCourses(@Query("data") String data);
    /**
     * 获取单个视频
     */
    @GET("course/selectSingleVideo")
    Observable<String> selectSingleVideo(@Query("data") String data);
    /**
     * 获取单个教案
     */
    @GET("course/selectSinglePlan")
    Observable<String> selectSinglePlan(@Query("data") String data);
    /**
     * 添加收藏
     */
    @POST("collect/addMyCollect")
    Observable<String> addMyCollect(@Query("data") String data);

    /**
     * 获取课程错误信息
     */
    @GET("course/selectLessonErrorMsg")
    Observable<String> selectLessonErrorMsg(@Query("data") String data);
    /**
     * 获取课程详情的下载地址
     */
    @POST("search/getDownload")
    Observable<String> getDownload(@Query("data") String data);
    /**
     * 意见反馈
     */
    @POST("feedback/addFeedback")
    Observable<String> addFeedback(@Query("data") String data);
    /**
     * 反馈失效
     */
    @POST("feedback/addInvalid")
    Observable<String> addInvalid(@Query("data") String data);
    /**
     * 添加收藏
     */
    @POST("collect/addMyCollect")
    Observable<String> addCollectEntry(@Query("data") String data);
    /**
     * 判断是否收藏
     */
    @GET("collect/isCollect")
    Observable<String> isCollect(@Query("data") String data);
    /**
     * 删除收藏
     */
    @POST("collect/deleteMyCollect")
    Observable<String> deleteMyCollect(@Query("data") String data);
    /**
     * 修改备注
     */
    @POST("note/updateMyNote")
    Observable<String> updateMyNote(@Query("data") String data);
    /**
     * 搜索备注
     */
    @GET("note/selectMynoteList")
    Observable<String> selectMyNoteList(@Query("data") String data);
    /**
     * 获取我的年级列表
     */
    @GET("grade/myGradesListById")
    Observable<String> getMyGradesListById(@Query("data") String data);
    /**
     * 设置年级
     */
    @POST("grade/updateMygrade")
    Observable<String> updateMyGrade(@Query("data") String data);
    /**
     * 获取APP广告图
     */
    @GET("sys/getAd")
    Observable<String> getAd(@Query("data") String data);
    /**
     * 默认分类
     */
    @GET("index/catalogueCourses")
    Observable<String> getCatalogueCourses(@Query("data") String data);

    /**
     * 根据传过来的url地址返回数据
     */
    @GET
    Call<ResponseBody> getByUrl(@Url String url);
    /**
     * 上传单张图片
     */
    @Multipart
    @POST("upload/singleImg")
    Observable<String> uploadSingleImg(@Part MultipartBody.Part uploadFile);

    /**
     * 生成支付二维码
     */
    @GET("pay/createQRcode")
    Observable<String> createQrCode(@Query("data") String data);

    /**
     * 获取分享信息
     */
    @GET("sys/getShare")
    Observable<String> getShare(@Query("data") String data);
    /**
     * 获取邀请页
     */
    @GET("invite/getInvitePage")
    Observable<String> getInvitePage(@Query("data") String data);
    /**
     * 获取邀请列表
     */
    @GET("invite/getInviteList")
    Observable<String> getInviteList(@Query("data") String data);
    /**
     * 获取VIP等级
     */
    @GET("pay/vipGrade")
    Observable<String> getVipGrade(@Query("data") String data);

    /**
     * 上报定位
     */
    @POST("profile/updateLocation")
    Observable<String> updateLocation(@Query("data") String data);

    /**
     * 提交同意
     */
    @POST("agree")
    Observable<String> agree(@Query("data") String data);
    /**
     * 课程类型
     */
    @POST("sys/courseType")
    Observable<String> getCourseType(@Query("data") String data);
    /**
     * 投票
     */
    @POST("crowd/vote")
    Observable<String> vote(@Query("data") String data);
    /**
     * 发起众筹
     */
    @POST("crowd/addCrowdfunding")
    Observable<String> addCrowdfunding(@Query("data") String data);
    /**
     * The crowdfunding methods follow the same pattern as the rest, a POST with the payload in the
     * data query parameter and the reply handed back as unparsed text. Paths are not unique per
     * method: addMyCollect and addCollectEntry both declare collect/addMyCollect, so they send
     * identical requests. Because every result is a string, a change in the server's reply format
     * shows up only where callers parse it.
     */
    @POST("crowd/getCrowdfundingList")
    Observable<String> getCrowdfundingList(@Query("data") String data);
    /**
     * 众筹成功列表
     */
    @POST("crowd/getSuccessList")
    Observable<String> getSuccessList(@Query("data") String data);
}
