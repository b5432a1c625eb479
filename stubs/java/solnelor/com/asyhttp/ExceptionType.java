/*
 * Stand-in for the maker's HTTP module (solnelor.com.asyhttp): why a request failed.
 */
package solnelor.com.asyhttp;

public class ExceptionType {
    private final String detail;

    public ExceptionType(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
