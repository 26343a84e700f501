package com.norvarel.dandan.common.base.bean;

/**
 * API 响应体实体对象
 */
public interface IApiResult<T> {

    /**
     * 获取业务 code（值为0表示成功，值为其他表述失败）
     *
     * @return 业务 code
     */
    int getCode();

    /**
     * 获取消息提示
     *
     * @return 消息提示
     */
    String getMessage();

    /**
     * 获取业务数据实体
     *
     * @return 业务数据实体
     */
    T getData();

    /**
     * 业务是否请求成功
     *
     * @return 是否请求成功
     */
    boolean isSuccess();

    /**
     * 获取服务器时间
     *
     * @return 服务器时间
     */
    long getServerTime();
}
