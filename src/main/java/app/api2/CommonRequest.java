package app.api2;

import lib.request.BaseRequest;

/**
 * 请求
 */
public class CommonRequest extends BaseRequest {

}
