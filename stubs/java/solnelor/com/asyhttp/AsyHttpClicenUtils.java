/*
 * Stand-in for the maker's HTTP module (solnelor.com.asyhttp), which no registry serves.
 * Sends the loopj RequestParams with loopj's client, parses the body with Gson into the bean
 * class and answers on the main thread; a LoadingAndRetryManager shows loading, content, empty or
 * retry over the view it is given, and its retry sends the same request again.
 * An answer (success or failure) whose screen, the context given, has been destroyed is dropped;
 * a screen that is only finishing still gets its answer.
 * The system property "shop.server" (e.g. http://127.0.0.1:PORT) sends every request to that
 * base with the URL's own path and query; unset, the URL goes out as written.
 */
package solnelor.com.asyhttp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

public class AsyHttpClicenUtils {
    public static final String SERVER_SETTING = "shop.server";
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    private final View mView;
    private Context mContext;
    private Class<?> mClass;
    private IUpdateUI<Object> mUpdate;
    private LoadingAndRetryManager mManager;

    private AsyHttpClicenUtils(View view) {
        mView = view;
    }

    public static AsyHttpClicenUtils getNewInstance(View view) {
        return new AsyHttpClicenUtils(view);
    }

    @SuppressWarnings("unchecked")
    public <T> AsyHttpClicenUtils asyHttpClicenUtils(Context context, Class<T> beanClass, View view, IUpdateUI<T> update) {
        mContext = context;
        mClass = beanClass;
        mUpdate = (IUpdateUI<Object>) update;
        mManager = LoadingAndRetryManager.generate(view != null ? view : mView);
        return this;
    }

    /** As the form above; the flag (false at every caller) changes nothing here. */
    public <T> AsyHttpClicenUtils asyHttpClicenUtils(Context context, Class<T> beanClass, View view, boolean flag, IUpdateUI<T> update) {
        return asyHttpClicenUtils(context, beanClass, view, update);
    }

    /** The URL as it goes out: its path and query on the "shop.server" base when that is set. */
    public static String resolve(String url) {
        String base = System.getProperty(SERVER_SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = url.indexOf('/', start < 0 ? 0 : start + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public void post(final String url, final RequestParams params, final boolean showLoading) {
        send(true, url, params, showLoading);
    }

    public void get(final String url, final RequestParams params, final boolean showLoading) {
        send(false, url, params, showLoading);
    }

    private void send(final boolean post, final String url, final RequestParams params, final boolean showLoading) {
        mManager.setRetry(new Runnable() {
            @Override
            public void run() {
                send(post, url, params, true);
            }
        });
        if (showLoading) {
            mManager.showLoading();
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler("UTF-8") {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                if (screenDestroyed()) {
                    return;
                }
                Object bean;
                try {
                    bean = JsonUtil.json2Object(body, mClass);
                } catch (RuntimeException e) {
                    fail("parse: " + e.getMessage());
                    return;
                }
                if (bean == null) {
                    fail("empty answer");
                    return;
                }
                mManager.showContent();
                mUpdate.update(bean, mManager);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                if (!screenDestroyed()) {
                    fail(statusCode + " " + (error == null ? "" : error.getMessage()));
                }
            }
        };
        if (post) {
            CLIENT.post(resolve(url), params, handler);
        } else {
            CLIENT.get(resolve(url), params, handler);
        }
    }

    private boolean screenDestroyed() {
        return mContext instanceof Activity && ((Activity) mContext).isDestroyed();
    }

    private void fail(String detail) {
        mManager.showRetry();
        mUpdate.sendFail(new ExceptionType(detail), mManager);
    }
}
