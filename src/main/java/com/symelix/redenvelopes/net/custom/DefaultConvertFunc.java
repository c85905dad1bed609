/*
 * RxJava mapping step that unwraps a BaseResp. It returns the data when the code is 200; any other
 * code throws ResponseException with the server's code and msg, which ends the stream with an
 * error.
 */
package com.symelix.redenvelopes.net.custom;

import com.symelix.redenvelopes.bean.BaseResp;

import io.reactivex.functions.Function;

/**
 * <pre>
 *     desc  : 取出返回外层里的 data；code 不是 200 时抛出 ResponseException(code, msg)
 * </pre>
 */
public class DefaultConvertFunc<T> implements Function<BaseResp<T>, T> {
    private static final int CODE_SUCCESS = 200;

    @Override
    public T apply(BaseResp<T> resp) {
        if (resp.getCode() != CODE_SUCCESS) {
            throw new ResponseException(resp.getCode(), resp.getMsg());
        }
        return resp.getData();
    }
}
