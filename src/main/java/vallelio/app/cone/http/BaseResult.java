package vallelio.app.cone.http;

import androidx.annotation.Keep;

import com.bytedance.sdk.commonsdk.biz.proguard.jf.c;
import com.bytedance.sdk.commonsdk.biz.proguard.ll.l;
import com.bytedance.sdk.commonsdk.biz.proguard.ll.m;
import com.bytedance.sdk.commonsdk.biz.proguard.na.a_2;

/**
 * @Description: 服务器返回基础bean
 */
@Keep
public final class BaseResult<T> implements a_2<T> {

    /**
     * 错误码
     * 200: ok
     * 非200：失败
     */
    @c("code")
    private int code;

    /**
     * 返回的数据结构
     */
    @c("result")
    private final T result;

    /**
     * 返回错误信息
     */
    @m
    @c("message")
    private final String errorMessage;

    /**
     * code is not set here and stays 0, so isError() reports true until setCode(200) or the parsed
     * "code" field supplies 200.
     */
    public BaseResult(T result, @m String errorMessage) {
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public T getResult() {
        return result;
    }

    /**
     * This is the decimal text of code. For example, 404 gives "404".
     */
    @l
    @Override
    public String getErrorCode() {
        return String.valueOf(code);
    }

    @m
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean isError() {
        // 非200视为失败
        return code != 200;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
