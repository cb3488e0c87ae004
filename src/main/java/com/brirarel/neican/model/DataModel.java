/*
 * Gives the app one shared object whose methods each wrap a single ApiService request. Each method
 * obtains a service from RetrofitManager, calls the matching endpoint with the caller's argument,
 * applies RxSchedulers.applySchedulers() through compose, and subscribes the caller's
 * BaseObserver<String>. No request method keeps state or returns a value, so the reply and any
 * error reach the caller only through that observer. Most methods use createService with a String
 * params argument. updateHead goes through createPicService with a multipart part, and xieyi goes
 * through createErpService. The params string is passed on unchanged: nothing here builds, checks
 * or encodes it.
 */
package com.brirarel.neican.model;

import com.brirarel.neican.net.ApiService;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.net.RetrofitManager;
import com.brirarel.neican.utils.RxSchedulers;

import okhttp3.MultipartBody;

/**
 * Declares no constructor, so the implicit public one lets code create instances besides the
 * shared one returned by getInstance.
 */
public class DataModel {
    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    public static DataModel dataModel;
    private String TAG = "DataModel";

    /**
     * Returns the shared instance, creating it on the first call. Later calls return that same
     * object as long as dataModel is not reassigned.
     */
    public static DataModel getInstance() {
        // The null test makes creation lazy: the object is built only when first asked for.
        if (dataModel == null) {
            dataModel = new DataModel();
        }
        return dataModel;
    }

    //短信接口
    public void sendShortMsg(String params, BaseObserver<String> baseObserver) {
        // Sends params as given to ApiService.sendShortMsg. changeMobileSendShortMsg uses a
        // separate endpoint, sendShortMsgChange.
        RetrofitManager.createService(ApiService.class)
                .sendShortMsg(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * The endpoint it reaches is loginOrRegister, not one named login.
     */
    public void login(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .loginOrRegister(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取我的详情
    public void getUserInfo(String params, BaseObserver<String> baseObserver) {
        // Reads through getMyProfile. upUserInfo sends changes to the separate updateProfile
        // endpoint.
        RetrofitManager.createService(ApiService.class)
                .getMyProfile(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //更改绑定的 手机号
    public void replaceMobile(String params, BaseObserver<String> baseObserver) {
        // Reaches updateMobile. The text message for this flow comes from
        // changeMobileSendShortMsg, not from sendShortMsg.
        RetrofitManager.createService(ApiService.class)
                .updateMobile(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //更换手机号时发送短信
    public void changeMobileSendShortMsg(String params, BaseObserver<String> baseObserver) {
        // Uses sendShortMsgChange, a different endpoint from the one sendShortMsg calls.
        RetrofitManager.createService(ApiService.class)
                .sendShortMsgChange(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //点击系统消息获取未读消息
    public void getHomeMessage(String params, BaseObserver<String> baseObserver) {
        // Despite the method name, it reaches getUnReadMsg. The full list comes from getMessage.
        RetrofitManager.createService(ApiService.class)
                .getUnReadMsg(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取系消息列表
    public void getMessage(String params, BaseObserver<String> baseObserver) {
        // Reaches getMsgList. Single items come from getMessageDetail, and readMsg and deleteMsg
        // act on messages through their own endpoints.
        RetrofitManager.createService(ApiService.class)
                .getMsgList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //系统消息详情
    public void getMessageDetail(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .getMsgDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //课程类型
    public void getCourseType(String params, BaseObserver<String> baseObserver) {
        // The method and the endpoint share the name getCourseType.
        RetrofitManager.createService(ApiService.class)
                .getCourseType(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //根据课程目录id获取年级课程信息
    public void getCoursesList(String params, BaseObserver<String> baseObserver) {
        // Calls getMyRecommend.
        RetrofitManager.createService(ApiService.class)
                .getMyRecommend(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询热词搜索
    public void getHotSearch(String params, BaseObserver<String> baseObserver) {
        // Reaches selectHotSearchWord. The reply is a String, so turning it into words is left to
        // the observer.
        RetrofitManager.createService(ApiService.class)
                .selectHotSearchWord(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //搜索课程
    public void search(String params, BaseObserver<String> baseObserver) {
        // Reaches searchKeyword, while keywordByPlan uses the separate searchKeywordByPlan
        // endpoint.
        RetrofitManager.createService(ApiService.class)
                .searchKeyword(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询当前登陆者vip年级
    public void vipGrade(String params, BaseObserver<String> baseObserver) {
        // Reaches getVipGrade. vipExpires asks the separate getVipExpires endpoint.
        RetrofitManager.createService(ApiService.class)
                .getVipGrade(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询vip到期信息
    public void vipExpires(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .getVipExpires(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询我的分享
    public void getShare(String params, BaseObserver<String> baseObserver) {
        // Reaches getShare. invitePage and getInviteList use their own endpoints, getInvitePage
        // and getInviteList.
        RetrofitManager.createService(ApiService.class)
                .getShare(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }
    //创建二维码返回路径
    public void creatQr(String params, BaseObserver<String> baseObserver) {
        // Reaches createQrCode with params as given. Whatever path comes back arrives as the
        // String reply.
        RetrofitManager.createService(ApiService.class)
                .createQrCode(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }
    //查询我的分享页面
    public void invitePage(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .getInvitePage(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询邀请列表
    public void getInviteList(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .getInviteList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //搜索课程按照学习科目
    public void keywordByPlan(String params, BaseObserver<String> baseObserver) {
        // Reaches searchKeywordByPlan, not the searchKeyword endpoint used by search.
        RetrofitManager.createService(ApiService.class)
                .searchKeywordByPlan(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取我的收藏列表
    public void getMyFavorite(String params, BaseObserver<String> baseObserver) {
        // Reaches selectMyCollectList, while getMyFavoriteList reaches selectCollectSingleList.
        // The two are separate endpoints despite the similar method names.
        RetrofitManager.createService(ApiService.class)
                .selectMyCollectList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //设置界面检查更新
    public void upDataVersion(String params, BaseObserver<String> baseObserver) {
        // Reaches getVersion. Nothing here compares versions; that is decided by whoever reads the
        // String reply.
        RetrofitManager.createService(ApiService.class)
                .getVersion(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //更新用户的上次登录地址
    public void upAddress(String params, BaseObserver<String> baseObserver) {
        // Reaches updateLocation. params carries whatever location text the caller built.
        RetrofitManager.createService(ApiService.class)
                .updateLocation(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //退出登陆
    public void exitLogin(String params, BaseObserver<String> baseObserver) {
        // Reaches signOut. Nothing here clears a stored token or the shared instance, so any such
        // cleanup falls to the caller or the observer.
        RetrofitManager.createService(ApiService.class)
                .signOut(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取收藏列表
    public void getMyFavoriteList(String params, BaseObserver<String> baseObserver) {
        // Not the same request as getMyFavorite: this one reaches selectCollectSingleList.
        RetrofitManager.createService(ApiService.class)
                .selectCollectSingleList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //通过课程的课程id获取课程的详情
    public void getCourseDetail(String params, BaseObserver<String> baseObserver) {
        // Reaches getCourseDetail, a different endpoint from those behind selectSingleCourses,
        // selectSingleVideo and selectSinglePlan.
        RetrofitManager.createService(ApiService.class)
                .getCourseDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询是否已收藏
    public void isCollect(String params, BaseObserver<String> baseObserver) {
        // Reaches isCollect. Adding goes through addMyCollect or collection, and removing goes
        // through deleteMyCollect.
        RetrofitManager.createService(ApiService.class)
                .isCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //点击收藏
    public void addMyCollect(String params, BaseObserver<String> baseObserver) {
        // Note the crossover: this method reaches addCollectEntry, while the method named
        // collection reaches ApiService.addMyCollect.
        RetrofitManager.createService(ApiService.class)
                .addCollectEntry(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //删除收藏
    public void deleteMyCollect(String params, BaseObserver<String> baseObserver) {
        // The name matches on both sides here, unlike addMyCollect.
        RetrofitManager.createService(ApiService.class)
                .deleteMyCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //添加失效状态
    public void addInvalid(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .addInvalid(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取下载信息
    public void getDownload(String params, BaseObserver<String> baseObserver) {
        // Reaches getDownload. The reply is a String, so extracting any address or password from
        // it is left to the observer.
        RetrofitManager.createService(ApiService.class)
                .getDownload(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取用户年级
    public void getGrade(String params, BaseObserver<String> baseObserver) {
        // Reaches getMyGradesListById. commitGrade sends the grade back through updateMyGrade.
        RetrofitManager.createService(ApiService.class)
                .getMyGradesListById(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //添加一条整节课的笔记
    public void addNote(String params, BaseObserver<String> baseObserver) {
        // Reaches addMyNote. Edits to an existing note go through upDataNote and the updateMyNote
        // endpoint instead.
        RetrofitManager.createService(ApiService.class)
                .addMyNote(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //修改一条整节课的笔记
    public void upDataNote(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .updateMyNote(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查看一条课程笔记列表
    public void lookNoteNoteId(String params, BaseObserver<String> baseObserver) {
        // Looks up through selectMyNoteByNoteId, whereas lookNoteCourseId reaches selectMyNote.
        RetrofitManager.createService(ApiService.class)
                .selectMyNoteByNoteId(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取用户笔记列表
    public void getNoteList(String params, BaseObserver<String> baseObserver) {
        // Reaches selectMyNoteList. Single notes come from lookNoteNoteId or lookNoteCourseId.
        RetrofitManager.createService(ApiService.class)
                .selectMyNoteList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查看一节课的课程笔记
    public void lookNoteCourseId(String params, BaseObserver<String> baseObserver) {
        // Reaches selectMyNote. See lookNoteNoteId for the lookup that goes through
        // selectMyNoteByNoteId.
        RetrofitManager.createService(ApiService.class)
                .selectMyNote(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //提交修改用户年级
    public void commitGrade(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .updateMyGrade(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //更新用户信息
    public void upUserInfo(String params, BaseObserver<String> baseObserver) {
        // Reaches updateProfile. An avatar change is a separate multipart upload through
        // updateHead.
        RetrofitManager.createService(ApiService.class)
                .updateProfile(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //上传用户头像
    public void updateHead(MultipartBody.Part file, BaseObserver<String> baseObserver) {
        // Uses createPicService instead of createService, since the body is a
        // MultipartBody.Part rather than a params String. Building the part is the caller's job.
        RetrofitManager.createPicService(ApiService.class)
                .uploadSingleImg(file)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //设置系统消息为已读
    public void readMsg(String params, BaseObserver<String> baseObserver) {
        // Reaches readMsg. deleteMsg removes messages through deleteMyMsg.
        RetrofitManager.createService(ApiService.class)
                .readMsg(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //删除系统消息列表
    public void deleteMsg(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .deleteMyMsg(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取我的课程列表
    public void myCourseList(String params, BaseObserver<String> baseObserver) {
        // Reaches selectSettingCoursesList. setCourse writes through updateMyCourses, and
        // getSubjectList reads through selectMyCoursesListById.
        RetrofitManager.createService(ApiService.class)
                .selectSettingCoursesList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //设置个人课程
    public void setCourse(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .updateMyCourses(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询单个课程
    public void selectSingleCourses(String params, BaseObserver<String> baseObserver) {
        // Reaches selectSingleCourses, which is separate from getCourseDetail and
        // selectSingleVideo.
        RetrofitManager.createService(ApiService.class)
                .selectSingleCourses(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //提交建议
    public void commitFeedBack(String params, BaseObserver<String> baseObserver) {
        // Reaches addFeedback. params carries whatever the caller assembled, and nothing here
        // checks that it is non-empty.
        RetrofitManager.createService(ApiService.class)
                .addFeedback(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //根据年级获取科目列表
    public void selectIndexGrade(String params, BaseObserver<String> baseObserver) {
        // Reaches selectIndexGradeById with the grade given in params.
        RetrofitManager.createService(ApiService.class)
                .selectIndexGradeById(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取我的科目课程列表
    public void getSubjectList(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .selectMyCoursesListById(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //提交众筹内容
    public void commitCrowd(String params, BaseObserver<String> baseObserver) {
        // Reaches addCrowdfunding. getCrowdList, getCrowdSucessList and vote use their own
        // endpoints.
        RetrofitManager.createService(ApiService.class)
                .addCrowdfunding(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取众筹列表
    public void getCrowdList(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .getCrowdfundingList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //获取众筹成功列表
    public void getCrowdSucessList(String params, BaseObserver<String> baseObserver) {
        // Reaches getSuccessList, not getCrowdfundingList.
        RetrofitManager.createService(ApiService.class)
                .getSuccessList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //提交众筹投票内容
    public void vote(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .vote(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * Built from createErpService rather than createService, so it goes through a different
     * service setup from every other call here.
     */
    public void xieyi(String params, BaseObserver<String> baseObserver) {
        // Only this method reaches agree. The params string and the observer are passed through in
        // the same way as elsewhere.
        RetrofitManager.createErpService(ApiService.class)
                .agree(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询单个视频课程
    public void selectSingleVideo(String params, BaseObserver<String> baseObserver) {
        // Reaches selectSingleVideo, while getVideoList reaches selectCoursesDetailList.
        RetrofitManager.createService(ApiService.class)
                .selectSingleVideo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询视频课程列表
    public void getVideoList(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .selectCoursesDetailList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询某一节课的教案信息
    public void selectSinglePlan(String params, BaseObserver<String> baseObserver) {
        // Reaches selectSinglePlan, while getFestivalCourseList reaches selectLessonPlanList.
        RetrofitManager.createService(ApiService.class)
                .selectSinglePlan(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //添加我的收藏列表
    public void collection(String params, BaseObserver<String> baseObserver) {
        // Despite its name, this is the method that reaches ApiService.addMyCollect. The DataModel
        // method named addMyCollect reaches addCollectEntry.
        RetrofitManager.createService(ApiService.class)
                .addMyCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询课程易错信息
    public void getErrorProne(String params, BaseObserver<String> baseObserver) {
        // Reaches selectLessonErrorMsg with params as given.
        RetrofitManager.createService(ApiService.class)
                .selectLessonErrorMsg(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //课程目录
    public void catalogueCourses(String params, BaseObserver<String> baseObserver) {
        // Reaches getCatalogueCourses. getCoursesList, which also works from a catalogue id
        // according to its comment, reaches a different endpoint.
        RetrofitManager.createService(ApiService.class)
                .getCatalogueCourses(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    //查询是否显示广告
    public void getAd(String params, BaseObserver<String> baseObserver) {
        // Reaches getAd. The observer decides from the String reply whether to show anything.
        RetrofitManager.createService(ApiService.class)
                .getAd(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * The method name and the endpoint name differ here, so trace it by selectLessonPlanList.
     */
    public void getFestivalCourseList(String params, BaseObserver<String> baseObserver) {
        RetrofitManager.createService(ApiService.class)
                .selectLessonPlanList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);
    }



}
