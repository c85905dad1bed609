package com.symelix.redenvelopes.net.custom;

/**
 * <pre>
 *     desc  : 请求失败的异常：服务端返回的 code 不是成功，或客户端校验返回内容后判定失败
 *             message 是给用户看的提示
 * </pre>
 */
public class ResponseException extends RuntimeException {
    private final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
