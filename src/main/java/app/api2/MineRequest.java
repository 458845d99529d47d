/*
 * Declares a request type with no members of its own; everything comes from BaseRequest.
 */
package app.api2;

import lib.request.BaseRequest;

public class MineRequest extends BaseRequest {

}
