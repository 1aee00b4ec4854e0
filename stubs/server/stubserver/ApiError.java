/* Backend stand-in: a refused request, answered as {"code": code, "msg": message}. */
package stubserver;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(0, msg);
    }
}
