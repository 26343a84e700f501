package com.norvarel.dandan.common.base.bean;

/**
 * API 接口的业务数据信息载体
 */
public class ApiResult<T> extends ResponseBean<T> {
}
