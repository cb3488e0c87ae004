/*
 * Gives RxJava subscribers one shared error path: subclasses implement handleData, which onNext
 * calls for each item, and onError maps the failure to a user message that showError displays.
 * Connectivity is checked first, then the HTTP status code, then the exception type. A 401 also
 * clears the AES key and opens LoginActivity, and a NetErrorException is broadcast on RxBus.
 */
package com.brirarel.neican.net;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.brirarel.neican.app.App;
import com.brirarel.neican.model.EventTagBean;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.NetworkUtils;
import com.brirarel.neican.utils.RxBus;
import com.brirarel.neican.utils.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected abstract void handleData(T t);

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(@NonNull T t) {
        handleData(t);
    }

    @Override
    public void onError(Throwable e) {

        // Checked before the exception type, so when offline every error, a NetErrorException with
        // code -100 included, only shows the offline toast: no RxBus event, no handleData(null),
        // no login redirect.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(App.getAppContext(), "当前网络不可用");
            return;
        }
        String errorMsg = "";
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 401: {
                    try {
                        // The raw error body goes into errorMsg and is later shown as is; string()
                        // consumes the body, so it cannot be read again.
                        errorMsg = ((HttpException) e).response().errorBody().string();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    Intent intent = new Intent(AppManager.currentActivity(), LoginActivity.class);
                    Constant.setAesKey("");
                    // NEW_TASK is required because the intent is started from the application
                    // context rather than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getAppContext().startActivity(intent);
                }
                break;
                case 403: {
                    try {
                        errorMsg = ((HttpException) e).response().errorBody().string();
                        // Unlike the 401 case, a 403 body is passed through CommUtils.jsonMsg
                        // before being shown.
                        errorMsg = CommUtils.jsonMsg(errorMsg);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
                case 404:
                    errorMsg = "网络地址错误";
                    break;
                case 408:
                    errorMsg = "请求超时";
                    break;
                case 500:
                case 503:
                    errorMsg = "服务器忙，请稍后重试";
                    break;
                // Other status codes leave errorMsg as the empty string it started as, and that
                // still goes to showError.
                default:
                    break;
            }
        } else if (e instanceof ConnectException) {
            errorMsg = "连接失败";
        } else if (e instanceof NetErrorException) {
            errorMsg = e.getMessage();
            RxBus.getInstance().post(new EventTagBean(-1, errorMsg));
            // NetErrorException messages are also posted on RxBus with tag -1. Code -100 calls
            // handleData(null) and skips the toast, so handleData implementations must accept
            // null.
            if (((NetErrorException) e).code == -100) {
                handleData(null);
                return;
            }
        } else if (e instanceof JsonSyntaxException) {
            errorMsg = "数据解析失败";
        } else if (e instanceof IllegalStateException) {
            errorMsg = "数据解析失败";
        }else {
            // Matches by class name, so a SocketTimeoutException, for example, reaches this branch
            // and shows the timeout text.
            if(e.getClass().getSimpleName().contains("Timeout")){
                errorMsg = "超时";
            }else{
                errorMsg = "未知错误";
            }
            e.printStackTrace();
        }
        showError(errorMsg);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 错误提示，可以用Toast或Dialg等形式
     */
    protected void showError(String errorMsg) {
        // Logs under the tag onFail and then toasts on the application context; a subclass that
        // overrides showError replaces both.
        Log.e("onFail", errorMsg);
        ToastUtils.show(App.getAppContext(), errorMsg);
    }
}
