/*
 * Stand-in for the maker's HTTP module (solnelor.com.asyhttp), which no registry serves.
 * The callback a request answers on the main thread.
 */
package solnelor.com.asyhttp;

import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

public interface IUpdateUI<T> {
    void update(T allData, LoadingAndRetryManager retryManager);

    void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager);
}
