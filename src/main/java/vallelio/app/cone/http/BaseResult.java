package vallelio.app.cone.http;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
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
    @SerializedName("code")
    private int code;

    /**
     * 返回的数据结构
     */
    @SerializedName("result")
    private final T result;

    /**
     * 返回错误信息
     */
    @Nullable
    @SerializedName("message")
    private final String errorMessage;

    /**
     * code is not set here and stays 0, so isError() reports true until setCode(200) or the parsed
     * "code" field supplies 200.
     */
    public BaseResult(T result, @Nullable String errorMessage) {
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
    @NotNull
    @Override
    public String getErrorCode() {
        return String.valueOf(code);
    }

    @Nullable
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
